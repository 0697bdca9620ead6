/*
 * Dispatches LiveData changes for MainActivity according to the type fixed at construction. A
 * purchase is consumed through the view model. An attribution's tracker name is parsed into a book
 * id and oaid, which are bound, checked, stored and shown in an attribution dialog. A new-user
 * discount is either forwarded to the view model's discountEvent or shown in one of two dialogs
 * through DialogManager. Exceptions in the attribution branch are reported to EventReporter, while
 * those in the discount branch are swallowed.
 */
package app.main.observers

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.common.CommonDialog
import app.dialog.AttributionDialog
import app.dialog.NewUserDiscountDialog
import dispatch.TaskDispatcher
import app.notification.AppPrefs
import app.notification.JsonUtils
import app.popup.DialogManager
import reporting.EventReporter
import com.adjust.sdk.AdjustAttribution
import com.android.billingclient.api.Purchase
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.NewUserDiscountBean
import com.garrivio.novelenders.ui.main.MainActivity
import java.util.ArrayList

/**
 * type selects the payload: 0 is a Purchase, 1 an attribution, anything else a
 * NewUserDiscountBean.
 */
class MainActivityObserver<T>(val activity: MainActivity, val type: Int) :
    Observer<T> {
    override fun onChanged(obj: T) {
        when (type) {
            0 -> {
                // Consumption happens only in the RESUMED state; a purchase delivered in any other
                // state is ignored by this observer.
                val googlePurchase = obj as Purchase?
                if (activity.lifecycle.currentState === Lifecycle.State.RESUMED) {
                    // 消耗商品
                    (activity.vm as MainViewModel).consumePurchase(googlePurchase)
                }
            }
            1 -> {
                // The attribution posted by the attribution listener; its tracker name joins
                // network, campaign, ad group and creative, where the "{...}" group is looked for.
                val browerAttrLink = (obj as AdjustAttribution?)?.iILiL1iiLL
                if (browerAttrLink != null) {
                    try {
                        // The list is read by position: index 1 is the book id (null becomes 0)
                        // and index 2 is the oaid. A list shorter than three, or a non-numeric id,
                        // throws and lands in the catch below.
                        val list = (activity.vm as MainViewModel).parseAdGroup(browerAttrLink) as ArrayList<String?>
                        // For example, a parsed list [x, "123", "abc"] gives bookId 123 and oaid
                        // "abc".
                        val bookId = (list[1] ?: "0").toInt()
                        val oaid = list[2]
                        val vm = activity.vm as MainViewModel
                        val attrManager = com.adjust.sdk.ILIilLLlIi1L_2.iII1lliI1LL1()
                        // When attrManager is null, the safe call passes null as the second
                        // argument; the binding is tagged "adjust".
                        vm.bindLink(oaid, attrManager?.iILiL1iiLL, "adjust")
                        val vm1 = activity.vm as MainViewModel
                        // CheckBookLanguageObserver receives the view model, book id and oaid to
                        // handle this check's response.
                        ApiServices.getInstance().checkBookLanguage(bookId)
                            .subscribe(CheckBookLanguageObserver(vm1, bookId, oaid))

                        // Stored under "attribute_book_id" so the attributed book id outlives this
                        // callback.
                        AppPrefs.getInstance().preferences.edit().putInt("attribute_book_id", bookId)
                            .apply()

                        // 显示弹窗
                        val bundle = Bundle()
                        bundle.putInt("book_id", bookId)
                        // The dialog reads the book id from its arguments under "book_id" and is
                        // obtained under the tag "attribute".
                        val attrDialog = activity.getFragment(
                            AttributionDialog::class.java,
                            "attribute",
                            bundle
                        ) as AttributionDialog
                        DialogManager.DialogManagerHolder.instance.showDialog(
                            activity,
                            2,
                            attrDialog
                        )
                    } catch (e: java.lang.Exception) {
                        // Any failure from parsing through showing the dialog ends here, so a
                        // malformed tracker name skips every later step but is still reported.
                        EventReporter.EventReporterHolder.instance.reportException(e, false)
                    }
                }
            }
            else -> {
                // The cast sits outside the try, so a payload of another type throws here instead
                // of reaching the empty catch.
                val discount = obj as NewUserDiscountBean?
                try {
                    val bundle = Bundle()
                    // Once isFirstLaunch is true, the discount, even null, is only forwarded to
                    // discountEvent and no dialog is shown.
                    if (activity.isFirstLaunch) {
                        (activity.vm as MainViewModel).discountEvent.postValue(discount)
                        return
                    }
                    if (discount == null) return
                    // A discount with isPop false is logged and forwarded without a dialog.
                    // isFirstLaunch stays unchanged, so a later discount can still pop.
                    if (!discount.isPop) {
                        EventReporter.EventReporterHolder.instance.logEvent(
                            "isPopReturn",
                            "NewUserDialog isPop return"
                        )
                        (activity.vm as MainViewModel).discountEvent.postValue(discount)
                        return
                    }
                    // This is set before any dialog is shown, so every later discount goes
                    // straight to discountEvent through the check above.
                    activity.isFirstLaunch = true
                    // Type 0 shows the discount dialog with a countdown. Any other type posts the
                    // discount and shows the attribution dialog for its bookId.
                    if (discount.type == 0) {
                        bundle.putParcelable("data", discount)
                        val ui = activity.getFragment(
                            NewUserDiscountDialog::class.java,
                            "event1",
                            bundle
                        ) as CommonDialog<*>
                        // TaskDispatcher gets the activity and the discount to drive this dialog's
                        // countdown.
                        ui.countdown = TaskDispatcher(activity, discount)
                        DialogManager.DialogManagerHolder.instance.showDialog(activity, 3, ui)
                    } else {
                        (activity.vm as MainViewModel).discountEvent.postValue(discount)
                        bundle.putInt("book_id", discount.bookId)
                        val ui = activity.getFragment(
                            AttributionDialog::class.java,
                            "attribute",
                            bundle
                        ) as AttributionDialog
                        ui.attribution = activity.vm
                        DialogManager.DialogManagerHolder.instance.showDialog(activity, 2, ui)
                    }
                    // Reached only on the two dialog paths, since the earlier branches return
                    // first; the discount is serialized to JSON as the event data.
                    Analytics.instance.trackEvent(
                        "newcomerSpecialsShow",
                        JsonUtils.toJson(discount),
                        "action_data",
                        activity.pageTracker
                    )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
    }
}
