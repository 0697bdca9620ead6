/*
 * Routes view clicks from several screens and dialogs through one View.OnClickListener type. Each
 * constructor stores its target together with a fixed kind code. onClick switches on that code,
 * casts the target back and runs that screen's action: showing a dialog, changing a book's
 * language, passing a product or checkbox to a listener, opening the reader, completing an app
 * update, closing the payment screen, or showing the check-in rules. startActivitySafely is the
 * launch helper used by the recommend case.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BookLanChangeBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.utils.LocaleUtils;
import com.garrivio.novelenders.utils.billing.BillingDataSource;
import com.safedk.android.utils.Logger;

import app.analytics.Analytics;
import app.callback.EpisodePurchasePopup;
import app.checkin.RecommendDialog;
import app.databinding.ChargeProductItemBinding2;
import app.dialog.LanguageChangeDialog;
import app.dialog.TopUpRetainDialog;
import appupdate.AppUpdateManager;
import app.ui.common.ControlsOverlay;
import app.notification.JsonParser;
import androidx.appcompat.app.AlertDialog;
import topup.TopupViewModel2;
import ui.statusbar.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Held as Object so one field can hold every target type; onClick casts it back according to
     * kind, so each constructor sets both fields together.
     */
    public final Object target;
    // Selects which target's click behaviour onClick runs
    public final int kind;

    public ClickHandler(ExitDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickHandler(ControlsOverlay target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickHandler(BookInfoFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickHandler(LanguageChangeDialog target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickHandler(TopUpRetainDialog target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickHandler(RecommendDialog target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickHandler(MainActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickHandler(MidPayActivity target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 9 has no case of its own in onClick and runs in the default branch, so any kind without
     * a matching case would also reach the CheckinRuleObserver cast there.
     */
    public ClickHandler(WelfareCenterActivity.CheckinRuleObserver target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickHandler(EpisodePurchasePopup target) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ExitDialog exitDialog = (ExitDialog) target;

                Intrinsics.checkNotNullParameter(exitDialog, "this$0");
                exitDialog.show();
                return;
            case 1:
                ControlsOverlay.onControlsClick((ControlsOverlay) target, view);
                return;
            case 2:
                BookInfoFragment fragment = (BookInfoFragment) target;

                int fragmentFlag = BookInfoFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openGiftPopup();
                return;
            case 3:
                LanguageChangeDialog languageDialog = (LanguageChangeDialog) target;

                int languageFlag = LanguageChangeDialog.initialFlag;
                Intrinsics.checkNotNullParameter(languageDialog, "this$0");
                // Applies the dialog's chosen language to its book first, then logs the change and
                // closes the dialog.
                LocaleUtils.changeLanguage(languageDialog.getLanguage(), languageDialog.getContext(), languageDialog.getLanguageChange());
                Analytics instance = Analytics.InstanceHolder.INSTANCE;
                BookLanChangeBean languageChange = languageDialog.getLanguageChange();
                // With no language-change bean, String.valueOf receives a null Integer and logs
                // the text "null"; with book id 42 it logs "42".
                instance.logAction("languageChangeDialogChange", String.valueOf(languageChange == null ? null : Integer.valueOf(languageChange.getBookId())), "book_id", null);
                languageDialog.dismiss();
                return;
            case 4:
                TopUpRetainDialog retainDialog = (TopUpRetainDialog) target;

                int retainFlag = TopUpRetainDialog.initialFlag;
                Intrinsics.checkNotNullParameter(retainDialog, "this$0");
                // The listener is optional; when it is set, it receives the bound product item, or
                // null if the dialog has no binding.
                TopUpRetainDialog.TopUpRetainListener listener = retainDialog.listener;
                if (listener != null) {
                    ChargeProductItemBinding2 productBinding = retainDialog.binding;
                    listener.onProductSelected(productBinding != null ? productBinding.mItem : null);
                }

                return;
            case 5:
                RecommendDialog recommendDialog = (RecommendDialog) target;

                int recommendIndex = RecommendDialog.INITIAL_INDEX;
                Objects.requireNonNull(recommendDialog);
                // Opens the reader on the recommended book, with sign_recommend as the source
                // path.
                Intent intent = new Intent(recommendDialog.getContext(), ReadActivity.class);
                intent.putExtra("book_id", recommendDialog.currentId);
                intent.putExtra("source_path", "sign_recommend");
                HashMap map = new HashMap<>();
                map.put("bookId", recommendDialog.currentId);
                // The source params carry the same bookId, in a map encoded as JSON.
                intent.putExtra("source_params", JsonParser.toJson(map));
                startActivitySafely(recommendDialog.getContext(), intent);
                // dismissAllowingStateLoss closes the dialog even after its state has been saved,
                // where plain dismiss would throw.
                recommendDialog.dismissAllowingStateLoss();
                Analytics.InstanceHolder.INSTANCE.logAction("shelfPopUpRecommend", String.valueOf(recommendDialog.currentId), "book_id", null);
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) target;

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Completes the pending in-app update only when the activity has an update
                // manager; otherwise the click does nothing.
                AppUpdateManager referrerClient = mainActivity.getAppUpdateManager();
                if (referrerClient != null) {
                    referrerClient.completeUpdate();
                }

                return;
            case 7:
                MidPayActivity payActivity = (MidPayActivity) target;

                int payFlag = MidPayActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                // Starts false, so the payment screen closes only when the billing source and its
                // inProgress LiveData both exist and the current value equals FALSE; while a
                // purchase runs, or with no billing source, the click is ignored.
                boolean notInProgress = false;
                BillingDataSource billingSource = payActivity.vm.getBillingSource();
                if (billingSource != null) {
                    LiveData inProgress = billingSource.inProgress;
                    if (inProgress != null) {
                        notInProgress = Intrinsics.areEqual(inProgress.getValue(), Boolean.FALSE);
                    }
                }

                if (notInProgress) {
                    payActivity.finish();
                }

                return;
            case 8:
                EpisodePurchasePopup purchasePopup = (EpisodePurchasePopup) target;

                int popupFlag = EpisodePurchasePopup.initialFlag;
                Intrinsics.checkNotNullParameter(purchasePopup, "this$0");
                // With no callback the click does nothing; otherwise the callback receives the
                // checkbox view itself rather than its checked state.
                EpisodePurchasePopup.PurchaseListener purchaseListener = purchasePopup.getCallback();
                if (purchaseListener != null) {
                    CheckBox autoBox = purchasePopup.getBinding().checkBox;
                    Intrinsics.checkNotNullExpressionValue(autoBox, "binding.cbAuto");
                    purchaseListener.onCheckChanged(autoBox);
                }

                return;
            default:
                WelfareCenterActivity.CheckinRuleObserver ruleObserver = (WelfareCenterActivity.CheckinRuleObserver) target;

                Objects.requireNonNull(ruleObserver);
                // Logs the event with the outer activity's page tracker, then builds the dialog on
                // that outer activity; the got-it button has no listener, so tapping it only
                // closes the dialog.
                Analytics.InstanceHolder.INSTANCE.logEventOnly("welfareTaskCheckinRuleInfo", ruleObserver.outer.getPageTracker());
                (new AlertDialog.Builder(ruleObserver.outer, R.style.AlertDialogThemeTitle)).setTitle(R.string.welfare_checkin_in_notes).setMessage(ruleObserver.outer.getString(R.string.welfare_notes2)).setPositiveButton(R.string.welfare_notes_got_it, null).show();
                return;
        }
    }

    /**
     * Logs the call first, then starts the activity from the given context; a null intent is
     * logged and then ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
