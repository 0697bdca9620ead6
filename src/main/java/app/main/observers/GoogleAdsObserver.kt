/*
 * Handles the result of a Google Ads attribution request. When a bean arrives, its campaign name
 * is split by the view model's parseAdGroup and may become a deep link that the activity handles.
 * The raw campaign name is then logged as an event, even when it is null.
 */
package app.main.observers

import reporting.EventReporter
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.GoogleAdsAttrBean
import com.garrivio.novelenders.ui.main.MainActivity
import io.reactivex.rxjava3.disposables.Disposable

class GoogleAdsObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(d: Disposable) {
    }

    override fun onRequestSuccess(obj: Any?) {
        val googleAdsAttrBean = obj as GoogleAdsAttrBean?
        if (googleAdsAttrBean != null) {
            val mainActivity: MainActivity = activity

            // Falls back to "" so parseAdGroup never receives null.
            val campaignName: String = googleAdsAttrBean.adEvents?.campaignName ?: ""

            // The deep link is handled only when the first parsed element is null or empty, or is
            // absent because getOrNull returns null on an empty list. parseAdGroup then runs a
            // second time to build the URI.
            if ((mainActivity.vm as MainViewModel).parseAdGroup(campaignName).getOrNull(0).isNullOrEmpty()) {
                mainActivity.handleDeepLink(
                    mainActivity.buildDeepLinkUri((mainActivity.vm as MainViewModel).parseAdGroup(
                        campaignName
                    )).build(),
                    googleAdsAttrBean.adEvents?.networkType ?: "",
                    "google",
                    "google"
                )
            }
            EventReporter.EventReporterHolder.instance.logEvent("googleAdsAttr", googleAdsAttrBean.adEvents?.campaignName)
        }
    }
}
