/*
 * One View.OnClickListener class serves many screens. Each constructor stores its argument as
 * target and fixes a type code, and onClick switches on that code to cast target back and run that
 * screen's click action. The actions are logging and forwarding a Facebook button tap, closing
 * dialogs, resetting player track selection, toggling video controls, navigating up, and opening
 * the main activity from the welfare center. Code 12 has no case of its own, so the default branch
 * treats it, and any other unmatched code, as a TaskObserver. Activity starts go through the
 * static wrapper at the end.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import com.garrivio.novelenders.R;
import com.facebook.FacebookButtonBase;
import com.facebook.internal.WebDialog;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.garrivio.novelenders.exo.TikTokVideoView;
import com.garrivio.novelenders.pojo.BookLanChangeBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.safedk.android.utils.Logger;

import activity.ActivityUtils;
import androidx.appcompat.app.AlertDialog;
import analytics.flush.InternalEventLogger;
import app.analytics.Analytics;
import app.callback.EpisodeRechargePopup;
import app.checkin.RecommendDialog;
import app.dialog.LanguageChangeDialog;
import app.dialog.NewUserDiscountDialog;
import app.dialog.TopUpRetainDialog;
import app.ui.common.ControlsOverlay;
import errors.ErrorReporter;
import player.PlayerControl;
import player.PlaybackController;
import ui.statusbar.Intrinsics;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {

    // Selects which click action runs; set by the constructor overload used
    public final int type;
    /**
     * Its runtime class must match type, because onClick casts it without checking.
     */
    public final Object target;

    /**
     * Constructors do not check for null; several branches instead pass target to a null check at
     * click time.
     */
    public ViewClickListener(WelfareCenterActivity.TaskObserver taskObserver) {
        this.type = 12;
        this.target = taskObserver;
    }

    public ViewClickListener(WelfareCenterActivity welfareCenterActivity) {
        this.type = 11;
        this.target = welfareCenterActivity;
    }

    public ViewClickListener(RecommendDialog recommendDialog) {
        this.type = 9;
        this.target = recommendDialog;
    }

    public ViewClickListener(EpisodeRechargePopup episodeRechargePopup) {
        this.type = 10;
        this.target = episodeRechargePopup;
    }

    public ViewClickListener(TopUpRetainDialog topUpRetainDialog) {
        this.type = 8;
        this.target = topUpRetainDialog;
    }

    public ViewClickListener(LanguageChangeDialog languageChangeDialog) {
        this.type = 7;
        this.target = languageChangeDialog;
    }

    public ViewClickListener(NewUserDiscountDialog newUserDiscountDialog) {
        this.type = 6;
        this.target = newUserDiscountDialog;
    }

    public ViewClickListener(TikTokVideoView tikTokVideoView) {
        this.type = 5;
        this.target = tikTokVideoView;
    }

    public ViewClickListener(ViewGroup viewGroup) {
        this.type = 4;
        this.target = viewGroup;
    }

    public ViewClickListener(ControlsOverlay controlsOverlay) {
        this.type = 3;
        this.target = controlsOverlay;
    }

    /**
     * Its outer field gives access to the enclosing player control view used in case 2.
     */
    public ViewClickListener(StyledPlayerControlView.iII1lliI1LL1_2 trackAdapter) {
        this.type = 2;
        this.target = trackAdapter;
    }

    public ViewClickListener(WebDialog webDialog) {
        this.type = 1;
        this.target = webDialog;
    }

    public ViewClickListener(FacebookButtonBase facebookButtonBase) {
        this.type = 0;
        this.target = facebookButtonBase;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FacebookButtonBase facebookButtonBase = (FacebookButtonBase) this.target;
                int i = FacebookButtonBase.ILlIIilL11;
                // The whole branch is skipped while FacebookButtonBase is flagged as crashing, and
                // failures are reported against the class instead of being thrown.
                if (!ErrorReporter.isCrashing(FacebookButtonBase.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(facebookButtonBase, "this$0");
                        Context context = facebookButtonBase.getContext();
                        // Log the tap before forwarding the click
                        if (!ErrorReporter.isCrashing(facebookButtonBase)) {
                            try {
                                // Logging failures are caught here and reported against this
                                // button instance, so the click is still forwarded below.
                                InternalEventLogger eventLogger = new InternalEventLogger(context, null, null);
                                String str = facebookButtonBase.iiIlIIIlII1L;
                                SdkSettings sdkSettings = SdkSettings.INSTANCE;
                                // The event named by the button's stored string is logged only
                                // when SdkSettings reports auto logging as enabled.
                                if (SdkSettings.isAutoLogEnabled()) {
                                    eventLogger.logImplicitly(str, null, null);
                                }
                            } catch (Throwable e) {
                                ErrorReporter.handleThrowable(e, facebookButtonBase);
                            }
                        }
                        // The first listener field takes priority and the second is used only when
                        // the first is null, so at most one listener receives the click.
                        View.OnClickListener clickListener = facebookButtonBase.IILlLlLI;
                        if (clickListener != null) {
                            clickListener.onClick(view);
                        } else {
                            View.OnClickListener fallbackListener = facebookButtonBase.iILiL1iiLL;
                            if (fallbackListener != null) {
                                fallbackListener.onClick(view);
                            }
                        }
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(th, FacebookButtonBase.class);
                    }
                }
                return;
            case 1:
                WebDialog webDialog = (WebDialog) this.target;
                int i2 = WebDialog.IllI11iIli;
                Intrinsics.checkNotNullParameter(webDialog, "this$0");
                webDialog.cancel();
                return;
            case 2:
                StyledPlayerControlView.iII1lliI1LL1_2 trackAdapter = (StyledPlayerControlView.iII1lliI1LL1_2) this.target;
                // Nothing happens when the outer view has no player control.
                PlayerControl playerControl = trackAdapter.outer.Iil1I1Lili1;
                if (playerControl != null) {
                    // Rebuilds the track parameters with overrides of track type 1 cleared and
                    // that type enabled. It then writes the exo_track_selection_auto string into
                    // index 1 of an array held by the outer view and dismisses its popup.
                    playerControl.setTrackParameters(playerControl.getTrackParameters().toBuilder().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    StyledPlayerControlView styledPlayerControlView = trackAdapter.outer;
                    styledPlayerControlView.illliLlLII.iII1lliI1LL1[1] = styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    trackAdapter.outer.i1LIL1IiIli.dismiss();
                    return;
                }
                return;
            case 3:
                // Handling is delegated to ControlsOverlay's static handleClick along with the
                // clicked view.
                ControlsOverlay.handleClick((ControlsOverlay) this.target, view);
                return;
            case 4:
                ViewGroup viewGroup = (ViewGroup) this.target;
                // The activity is looked up before navigating, so the fallback below can use it.
                Activity activityFromContext = ActivityUtils.getActivityFromContext(viewGroup.getContext());
                try {
                    // If finding the NavController or navigating up throws any Exception, the host
                    // activity gets onBackPressed instead; when no activity was found, the click
                    // does nothing.
                    Navigation.findNavController(viewGroup).navigateUp();
                    return;
                } catch (Exception unused) {
                    if (activityFromContext != null) {
                        activityFromContext.onBackPressed();
                        return;
                    }
                    return;
                }
            case 5:
                TikTokVideoView tikTokVideoView = (TikTokVideoView) this.target;
                int i3 = TikTokVideoView.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(tikTokVideoView, "this$0");
                ViewGroup viewGroup2 = tikTokVideoView.getControllerLayout();
                // Acts as a toggle. A missing controller layout, or one whose visibility is not 0,
                // leads to show(); otherwise the controller is hidden. Either call is skipped when
                // the player wrapper is null.
                if (viewGroup2 == null || viewGroup2.getVisibility() != 0) {
                    PlaybackController playbackController = tikTokVideoView.getPlayerWrapper();
                    if (playbackController != null) {
                        playbackController.getController().show();
                        return;
                    }
                    return;
                }
                PlaybackController playbackController2 = tikTokVideoView.getPlayerWrapper();
                if (playbackController2 != null) {
                    playbackController2.getController().hide();
                    return;
                }
                return;
            case 6:
                DialogFragment dialogFragment = (NewUserDiscountDialog) this.target;
                int i4 = NewUserDiscountDialog.initialFlag;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // dismissAllowingStateLoss still closes the dialog after its state has been saved,
                // where dismiss() would throw.
                dialogFragment.dismissAllowingStateLoss();
                return;
            case 7:
                LanguageChangeDialog languageChangeDialog = (LanguageChangeDialog) this.target;
                int i5 = LanguageChangeDialog.initialFlag;
                Intrinsics.checkNotNullParameter(languageChangeDialog, "this$0");
                BookLanChangeBean languageChange = languageChangeDialog.getLanguageChange();
                // The book ID is sent as text, for example 42 becomes "42". When no language
                // change is set, String.valueOf receives a null Integer and sends "null".
                Analytics.InstanceHolder.INSTANCE.logAction("languageChangeDialogCancel", String.valueOf(languageChange == null ? null : Integer.valueOf(languageChange.getBookId())), "book_id", null);
                languageChangeDialog.dismissAllowingStateLoss();
                return;
            case 8:
                TopUpRetainDialog topUpRetainDialog = (TopUpRetainDialog) this.target;
                int i6 = TopUpRetainDialog.initialFlag;
                Intrinsics.checkNotNullParameter(topUpRetainDialog, "this$0");
                // The retry is forwarded only if a listener was set; without one the click does
                // nothing.
                TopUpRetainDialog.TopUpRetainListener topUpRetainListener = topUpRetainDialog.listener;
                if (topUpRetainListener != null) {
                    topUpRetainListener.onRetry();
                    return;
                }
                return;
            case 9:
                RecommendDialog recommendDialog = (RecommendDialog) this.target;
                int i7 = RecommendDialog.INITIAL_INDEX;
                // Reloads recommendations with the flag true; unlike most branches, this one runs
                // no null check on target.
                recommendDialog.loadRecommend(true);
                return;
            case 10:
                EpisodeRechargePopup episodeRechargePopup = (EpisodeRechargePopup) this.target;
                int i8 = EpisodeRechargePopup.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(episodeRechargePopup, "this$0");
                // The recharge goes to the popup's listener when one is present; otherwise the
                // click is ignored.
                EpisodeRechargePopup.RechargeListener rechargeListener = episodeRechargePopup.getListener();
                if (rechargeListener != null) {
                    rechargeListener.onRecharge();
                    return;
                }
                return;
            case 11:
                WelfareCenterActivity welfareCenterActivity = (WelfareCenterActivity) this.target;
                Objects.requireNonNull(welfareCenterActivity);
                // Logs the rules tap with the page tracker, then shows a themed alert with the
                // welfare notes text and a single button whose null listener just closes the
                // alert.
                Analytics.InstanceHolder.INSTANCE.logEventOnly("welfareTaskRuleInfo", welfareCenterActivity.getPageTracker());
                new AlertDialog.Builder(welfareCenterActivity, com.garrivio.novelenders.R.style.AlertDialogThemeTitle).setTitle(com.garrivio.novelenders.R.string.welfare_right_notes).setMessage(welfareCenterActivity.getString(com.garrivio.novelenders.R.string.welfare_notes)).setPositiveButton(com.garrivio.novelenders.R.string.welfare_right_got, null).show();
                return;
            default:
                // Reached for code 12 and for any code without its own case.
                WelfareCenterActivity.TaskObserver taskObserver = (WelfareCenterActivity.TaskObserver) this.target;
                Objects.requireNonNull(taskObserver);
                // Opens MainActivity from the observer's outer activity with flag 67108864 and
                // tab_position 0, then logs the tap with that activity's page tracker.
                Intent intent = new Intent(taskObserver.outer, MainActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("tab_position", 0);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(taskObserver.outer, intent);
                Analytics.InstanceHolder.INSTANCE.logEventOnly("welfareTaskGotoRead", taskObserver.outer.getPageTracker());
                return;
        }
    }

    /**
     * Logs a fixed line through Logger and then starts the activity; a null intent is logged but
     * no activity is started.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
