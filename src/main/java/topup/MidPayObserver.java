/*
 * LiveData observer for MidPayActivity whose behaviour depends on the variant it was built with.
 * Variant 0 takes a list of billing purchases, logs each one, and for each purchase whose account
 * id equals the view model's order id shows a dialog and starts a server-side bill check. SKUs
 * starting with "sub_" go to checkBillSubs; others go to checkBill with the book id, which
 * dismisses the dialog after the call ends. Each matching purchase is recorded with the reporter,
 * and the whole list is recorded once at the end. Any other variant ignores the value and finishes
 * the activity with RESULT_OK.
 */
package topup;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.ui.topup.MidPayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.android.billingclient.api.AccountIdentifiers;
import reporting.EventReporter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import actions.DismissDialogAction;

public final class MidPayObserver implements Observer {

    public final int variant;

    public final MidPayActivity activity;

    public MidPayObserver(MidPayActivity midPayActivity, int i) {
        this.variant = i;
        this.activity = midPayActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                DataBindingActivity dataBindingActivity = this.activity;
                List<Purchase> list = (List) value;
                int i = MidPayActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(dataBindingActivity, "this$0");
                // A null list is still handed to recordPurchases, and nothing else happens.
                if (list == null) {
                    EventReporter.EventReporterHolder.INSTANCE.recordPurchases(list);
                    return;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Purchase purchase : list) {
                    // The value logged as "orderId" is the view model's orderId.
                    StringBuilder builder = new StringBuilder().append("orderId:");
                    String chapterId = ((TopupViewModel2) dataBindingActivity.vm).getOrderId();
                    String empty = "";
                    if (chapterId == null) {
                        chapterId = empty;
                    }
                    StringBuilder builder2 = builder.append(chapterId).append(" accountIdentifiers:");
                    AccountIdentifiers accountIds = purchase.getAccountIdentifiers();
                    String accountId;
                    // A purchase with no account identifiers, or a null account id, is treated as
                    // the empty string.
                    if (accountIds == null || (accountId = accountIds.accountId) == null) {
                        accountId = empty;
                    }
                    // Logs under tag "midPay" in the form "orderId:<orderId>
                    // accountIdentifiers:<accountId>".
                    Log.d("midPay", builder2.append(accountId).toString());
                    String chapterId2 = ((TopupViewModel2) dataBindingActivity.vm).getOrderId();
                    if (chapterId2 == null) {
                        chapterId2 = empty;
                    }
                    AccountIdentifiers accountIds2 = purchase.getAccountIdentifiers();
                    String accountId2;
                    if (accountIds2 == null || (accountId2 = accountIds2.accountId) == null) {
                        accountId2 = empty;
                    }
                    // Only purchases whose account id equals the order id are checked. Null on either
                    // side becomes the empty string, so two missing values also match.
                    if (Intrinsics.areEqual(chapterId2, accountId2)) {
                        TopupViewModel2 midPayViewModel = (TopupViewModel2) dataBindingActivity.vm;
                        // Throws if the activity has no view model, before the dialog is shown.
                        Objects.requireNonNull(midPayViewModel);
                        // The dialog is shown before the check starts; on the checkBill path,
                        // doAfterTerminate dismisses it once the call completes or fails.
                        midPayViewModel.getUC().getShowDialogEvent().call();
                        final TopupViewModel2 midPayViewModel2 = midPayViewModel;
                        final String purchaseToken = purchase.getPurchaseToken();
                        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                        final AccountIdentifiers accountIds3 = purchase.getAccountIdentifiers();
                        final String purchaseInfo = purchase.getOrderId();
                        // Only the first SKU of the purchase is checked; a purchase with an empty
                        // SKU list throws here.
                        final String sku = (String) purchase.getSkus().get(0);
                        Intrinsics.checkNotNullExpressionValue(sku, "sku");
                        // The account id is held in a Ref so the same value can be passed to
                        // CheckBillObserver and the reporter; it stays empty when no identifiers
                        // exist.
                        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        objectRef.element = empty;
                        if (accountIds3 != null) {
                            objectRef.element = accountIds3.accountId != null ? accountIds3.accountId : empty;
                        }
                        // The prefix picks the endpoint: "sub_monthly" goes to checkBillSubs,
                        // while "coins_100" goes to checkBill along with the book id as a string.
                        if (sku.startsWith("sub_")) {
                            ApiServices.getInstance().checkBillSubs(sku, purchaseToken, (String) objectRef.element, purchaseInfo).subscribe(new CheckBillObserver2(midPayViewModel2, purchase));
                        } else {
                            ApiServices.getInstance().checkBill(sku, purchaseToken, String.valueOf(midPayViewModel2.getBookId()), (String) objectRef.element, purchaseInfo).doAfterTerminate(new DismissDialogAction(midPayViewModel2)).subscribe(new CheckBillObserver(midPayViewModel2, purchase, sku, objectRef));
                        }
                        // Recorded right after the check is subscribed, whatever the server later
                        // answers.
                        EventReporter.EventReporterHolder.INSTANCE.recordPurchase((String) objectRef.element, purchase);
                    }
                    arrayList.add(Unit.INSTANCE);
                }
                EventReporter.EventReporterHolder.INSTANCE.recordPurchases(list);
                return;
            default:
                Activity activity = this.activity;
                Void unused = (Void) value;
                int i2 = MidPayActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK; the observed value itself is never read.
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }
}
