/*
 * Routes clicks from many unrelated views through one listener class. Each constructor stores its
 * target together with a fixed kind number, and onClick switches on that number to cast the target
 * back and run its action. Most cases dismiss a dialog, call a listener or command, or forward the
 * click. Kind 6 starts a check-in request, and kind 2 rewrites player track parameters before
 * dismissing. A handler never changes after construction, so the constructor that built an
 * instance fixes its behaviour.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.ui.welfare.DismissDialogAction;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.widget.read.ReadEndingView;

import adapter.CheckinSubscriber;

import app.analytics.Analytics;
import command.BindingCommand;
import app.checkin.RecommendDialog;
import ui.statusbar.Intrinsics;
import app.dialog.SubscriptionSuccessDialog;
import errors.ErrorReporter;
import app.function.Function1;
import player.PlayerControl;

public final class ClickHandler implements View.OnClickListener {
    // Selects which target type this listener was created for.
    public final int kind;
    /**
     * Held as Object and cast in onClick according to kind, so the two fields must stay paired;
     * only the constructors set them.
     */
    public final Object target;
    /**
     * Kind numbers follow no order in the constructor list; each of 0 to 8 is used by exactly one
     * constructor and matched by exactly one case below.
     */
    public ClickHandler(TooltipPopup tooltipPopup) { this.kind = 0; this.target = tooltipPopup; }
    public ClickHandler(SubscriptionSuccessDialog subscriptionSuccessDialog) { this.kind = 4; this.target = subscriptionSuccessDialog; }
    public ClickHandler(StyledPlayerControlView.IILlLlLI_2 dismissButtonListener) { this.kind = 2; this.target = dismissButtonListener; }
    public ClickHandler(StyledPlayerControlView styledPlayerControlView) { this.kind = 1; this.target = styledPlayerControlView; }
    public ClickHandler(WelfareCenterActivity.RewardObserver rewardObserver) { this.kind = 6; this.target = rewardObserver; }
    public ClickHandler(ReadEndingView readEndingView) { this.kind = 8; this.target = readEndingView; }
    public ClickHandler(Function1 function1) { this.kind = 7; this.target = function1; }
    public ClickHandler(RecommendDialog checkinDialog) { this.kind = 5; this.target = checkinDialog; }
    public ClickHandler(BindingCommand bindingCommand) { this.kind = 3; this.target = bindingCommand; }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TooltipPopup tooltipPopup = (TooltipPopup) this.target;
                // While ErrorReporter flags TooltipPopup as crashing, the click is dropped;
                // otherwise any Throwable from execute is reported instead of reaching the view
                // system.
                if (!ErrorReporter.isCrashing(TooltipPopup.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(tooltipPopup, "this$0");
                        tooltipPopup.execute();
                    } catch (Throwable e) {
                        ErrorReporter.report(e, TooltipPopup.class);
                    }
                }
                break;
            }
            case 1: {
                StyledPlayerControlView.iiL1lLIil1L1((StyledPlayerControlView) this.target, view);
                break;
            }
            case 6: {
                WelfareCenterActivity.RewardObserver rewardObserver = (WelfareCenterActivity.RewardObserver) this.target;
                WelfareCenterActivity welfareCenterActivity = rewardObserver.outer;
                RewardedAd rewardedAd = WelfareCenterActivity.rewardedAd;
                // A value of 1 in isSign ends the click with no analytics event and no request;
                // signInfo must already hold a value here, because the result of getValue() is
                // dereferenced without a check.
                if (welfareCenterActivity.vm.signInfo.getValue().isSign.get() == 1) {
                    break;
                }
                Analytics.InstanceHolder.INSTANCE.logEventOnly("welfareTaskCheckin", rewardObserver.outer.getPageTracker());
                com.garrivio.novelenders.ui.welfare.WelfareViewModel vm = rewardObserver.outer.vm;
                // The dialog event fires before the request, and doFinally runs
                // DismissDialogAction after the check-in either completes or fails, while
                // CheckinSubscriber receives the result.
                vm.getUC().getShowDialogEvent().call();
                ApiServices.getInstance().checkin().doFinally(new DismissDialogAction(vm)).subscribe(new CheckinSubscriber(vm));
                break;
            }
            case 7: {
                // Throws if the stored function is null, before it is invoked with the clicked
                // view.
                Intrinsics.checkNotNullParameter((Function1) this.target, "$tmp0");
                ((Function1) this.target).invoke(view);
                break;
            }
            case 8: {
                ReadEndingView readEndingView = (ReadEndingView) this.target;
                ReadEndingView.EndingListener endingListener = readEndingView.listener;
                // Without a registered listener the click is ignored.
                if (endingListener != null) {
                    endingListener.onHomeClick();
                    break;
                }
                break;
            }
            case 5: {
                int i = RecommendDialog.INITIAL_INDEX;
                ((RecommendDialog) this.target).dismissAllowingStateLoss();
                break;
            }
            case 3: {
                BindingCommand bindingCommand = (BindingCommand) this.target;
                // A null command turns the click into a no-op.
                if (bindingCommand != null) {
                    bindingCommand.execute();
                    break;
                }
                break;
            }
            case 4: {
                SubscriptionSuccessDialog subscriptionSuccessDialog = (SubscriptionSuccessDialog) this.target;
                int i = SubscriptionSuccessDialog.NONE;
                Intrinsics.checkNotNullParameter(subscriptionSuccessDialog, "this$0");
                subscriptionSuccessDialog.dismissAllowingStateLoss();
                break;
            }
            case 2: {
                StyledPlayerControlView.IILlLlLI_2 dismissButtonListener = (StyledPlayerControlView.IILlLlLI_2) this.target;
                PlayerControl playerControl = dismissButtonListener.outer.Iil1I1Lili1;
                // Without a PlayerControl the click neither changes track parameters nor dismisses
                // i1LIL1IiIli.
                if (playerControl != null) {
                    // Text tracks (type 3) are no longer picked by hand, and the player picks none
                    // but forced ones: every selection flag except forced (2) is ignored (-3 is ~2).
                    dismissButtonListener.outer.Iil1I1Lili1.setTrackParameters(playerControl.getTrackParameters().toBuilder().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
                    // Runs only after the parameters are set.
                    dismissButtonListener.outer.i1LIL1IiIli.dismiss();
                }
                break;
            }
        }
    }
}
