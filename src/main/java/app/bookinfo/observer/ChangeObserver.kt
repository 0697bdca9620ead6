/*
 * A single observer serves ten screens: each constructor overload stores its target and fixes a
 * kind number for that target's type, and onChanged switches on that kind. Each branch casts the
 * target, and where used the emitted value, to the types that kind expects. The branches fill in
 * tags, report visible list items, navigate, pass on a user, start a countdown or start a payment.
 * The companion helper starts activities for the reader banner branch.
 */
package app.bookinfo.observer

import app.analytics.Analytics
import app.analytics.TrackerReadBean
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.BookInfoBean
import com.garrivio.novelenders.pojo.LibraryBean
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment
import com.garrivio.novelenders.ui.librarys.LibraryFragment
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.ui.mains.MainContainerFragment
import com.garrivio.novelenders.ui.profile.ProfileActivity
import com.garrivio.novelenders.ui.read.ReadActivity
import com.garrivio.novelenders.ui.read.ReadChapterViewModel
import com.garrivio.novelenders.ui.reads.ReadEndActivity
import com.garrivio.novelenders.ui.splash.SplashActivity
import com.garrivio.novelenders.ui.topup.MidPayActivity
import com.garrivio.novelenders.ui.topup.TopupActivity
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment
import com.garrivio.novelenders.ui.web.WebViewActivity
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity
import com.garrivio.novelenders.utils.ToastUtils
import com.safedk.android.utils.Logger
import app.databinding.ReadEndLayoutBinding
import app.databinding.SingleTextBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.main.observers.CountdownConsumer
import app.mine.MineFragment
import app.mine.MineViewModel
import app.notification.JsonParser
import app.video.playback.ChargeProductsViewModel as VideoPlayerViewModel
import app.reader.dialog.GiftBottomSheet
import app.reader.dialog.ReadBottomViewModel
import rx.CountdownStartConsumer
import search.CountdownPredicate
import splash.SplashViewModel
import topup.TopupViewModel

/**
 * Observer shared by several screens; [kind] selects the handling that fits [target].
 */
class `ChangeObserver` : Observer<Any?> {
    /**
     * Set only by the constructors, from 0 to 9 by target type; onChanged casts target according
     * to it, so the two must always match.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    /**
     * The value is cast to BookInfoBean for kind 0, Bundle? for 2, User for 3, Boolean for 5 and
     * SplashAdBean for 7, and a value of another type throws ClassCastException; kinds 1, 4, 6, 8
     * and 9 ignore it and read state from the target instead.
     */
    override fun onChanged(changed: Any?) {
        when(kind){
            // book info: label of the read button, and the tags
            0->{
                val bean = changed as BookInfoBean
                target as BookInfoFragment
                target.apply {
                    // Only isread equal to 1 picks the continue label; any other value picks the
                    // read now label.
                    if (bean.isread == 1) {
                        binding?.readButton?.text = resources.getText(R.string.read_end_continue)
                    } else {
                        binding?.readButton?.text = resources.getText(R.string.read_now_str)
                    }
                    // The book's tags, one item_tag each.
                    binding?.llTags?.let { tags ->
                        tags.removeAllViews()
                        // Example: "fantasy, ,romance " splits into three parts; the blank part is
                        // dropped and the others are trimmed to fantasy and romance. A null tags
                        // string leaves the row empty.
                        bean.tags?.split(",")?.filter { it.isNotBlank() }?.forEach {
                            // attachToRoot is true, so each inflated tag is added to the row as it
                            // is created.
                            DataBindingUtil.inflate<SingleTextBinding>(layoutInflater, R.layout.item_tag, tags, true).textView.text = it.trim()
                        }
                    }
                }
            }
            // library: report the visible books
            1->{
                target as LibraryFragment
                // Without a layout manager there are no positions to read, so the report is
                // skipped.
                val layoutManager = target.mBinding.listView.layoutManager as LinearLayoutManager? ?: return
                val start = layoutManager.findFirstVisibleItemPosition()
                val end = layoutManager.findLastVisibleItemPosition()
                Log.d("display", "rv scroll $start~$end")
                // Skips the report when nothing or only the header is visible: -1..-1 for an empty
                // list, 0..0 for the header alone.
                if (start == end && start <= 0) {
                    return
                }
                // Positions outside the adapter items make subList throw. The exception is caught,
                // so a bad range only skips this report.
                try {
                    // Position 0 is the header, so a book's position is its data index plus 1.
                    val data = target.libraryAdapter.data
                    // Example: positions 3 to 6 visible give subList(2, 6), data indices 2 to 5,
                    // which are positions 3 to 6. The end is clamped to data.size.
                    val sublist = data.subList(maxOf(start - 1, 0), minOf(end, data.size))
                    (0 until sublist.size).forEach {
                        // Each item is cast to LibraryBean; any other type throws, and the catch
                        // ends the loop.
                        val libraryBean = sublist[it] as LibraryBean
                        Analytics.Holder.instance.reportExposure("lib_book", libraryBean.bookId.toString(), "book", null, null, null, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // main container: open the video player
            2->{
                // A null bundle is passed on as is.
                val bundle = changed as Bundle?
                target as MainContainerFragment
                target.apply {
                    navigateSafely(R.id.fragment_video_player, bundle)
                }

            }
            // mine: pass on the user
            3->{
                val userInfo = changed as User
                target as MineFragment
                target.apply {
                    (vm as MineViewModel).apply {
                        userState.value = userInfo
                    }

                }
            }
            // reader: follow the activity banner
            4->{
                target as ReadActivity
                target.apply {
                    // The emitted value is ignored; the banner is read from the view model's
                    // activityEvent at the time of the call.
                    val vm = (target.vm as ReadChapterViewModel)
                    val activityData = vm.activityEvent.value
                    val chapterData = vm.readState.currentChapter

                    if (activityData == null) {
                        return
                    }
                    // Without a cached user, the profile screen opens instead and nothing is
                    // reported.
                    if (User.getDiskCache() == null) {
                        showActivity(ProfileActivity::class.java)
                        return
                    }
                    // Added before the intents are built, so actions 1 and 5 copy it into their
                    // extras; a null paramsData skips it.
                    activityData.paramsData?.put("second_page_source", "7")
                    // Action 1 opens MainActivity, 2 the top-up screen, 4 the welfare center and 5
                    // a web page with the banner's URL; any other value opens nothing but is still
                    // reported below.
                    when (val action = activityData.action) {
                        1 -> {
                            val i = Intent(target, MainActivity::class.java)
                            activityData.paramsData?.apply {
                                for ((key, value) in this) {
                                    i.putExtra(key, value)
                                }
                            }
                            loggedStartActivity(target, i)
                        }
                        2 -> {
                            showActivity(TopupActivity::class.java)
                        }
                        4 -> {
                            showActivity(WelfareCenterActivity::class.java)
                        }
                        5 -> {
                            val i = Intent(target, WebViewActivity::class.java).apply {
                                putExtra("url", activityData.webUrl)
                                putExtra("show_head", true)
                            }
                            activityData.paramsData?.apply {
                                for ((key, value1) in this) {
                                    i.putExtra(key, value1)
                                }
                            }
                            loggedStartActivity(target, i)
                        }
                    }
                    // The report runs after any navigation, with the whole banner serialised to
                    // JSON as actionData.
                    val trackerBean = TrackerReadBean(chapterData.bookId.toString(), chapterData)
                    trackerBean.actionData = JsonParser.toJson(activityData)
                    Analytics.Holder.instance.reportEvent("readClickActivityRedirect", trackerBean, pageTracker)
                }
            }
            // gift sheet: refresh the user after a reward
            5->{
                target as GiftBottomSheet
                val echo = changed as Boolean
                target.apply {
                    // Only true triggers the refresh, toast and dismissal; false does nothing.
                    if (echo) {
                        val viewModel = this.viewModel
                        val userInfo = ApiServices.getInstance().userInfo
                        // The user info request is handed to a UserInfoObserver built with the
                        // sheet's view model.
                        userInfo.subscribe(UserInfoObserver(viewModel))
                        ToastUtils.show(context!!.getString(R.string.gift_reward_success))
                        dismiss()
                    }
                }
            }
            // read end: report the visible recommendations
            6->{
                target as ReadEndActivity
                target.apply {
                    val layoutManager = (binding as ReadEndLayoutBinding).recyclerView.layoutManager as LinearLayoutManager
                    val start = layoutManager.findFirstVisibleItemPosition()
                    val end = layoutManager.findLastVisibleItemPosition()
                    Log.d("display", "rv scroll $start~$end")
                    // Same early return as the library case, but this list has no header offset,
                    // so a list showing only item 0 is skipped too.
                    if (start == end && start <= 0) {
                        return
                    }

                    val books = ArrayList<String>()
                    try {
                        // Positions are used directly as data indices, so 2..4 selects items 2, 3
                        // and 4; indices past the data simply match nothing, so no clamping is
                        // needed.
                        val visibleBooks = endRecommendAdapter.data.filterIndexed { index, _ -> index in start..end }
                        for (bean in visibleBooks) {
                            books.add(bean.id.toString())
                            // Each exposure also carries the page tracker and the book id from the
                            // ReadBottomViewModel.
                            Analytics.Holder.instance.reportExposure(
                                "end_recommend",
                                bean.id.toString(),
                                "book",
                                null,
                                pageTracker,
                                (vm as ReadBottomViewModel).bookId.toString(),
                                null
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // splash: count down the ad
            7-> {
                target as SplashActivity
                target.apply {
                    val splashAdBean = changed as SplashAdBean
                    val splashVm = vm as SplashViewModel
                    val showTime = splashAdBean.showTime
                    // With an initial delay of 0, interval emits 0, 1, 2 and so on one second
                    // apart, starting at once, on the computation scheduler. The start consumer
                    // runs at subscription, before the first tick. Ticks move to the main thread
                    // before takeWhile and the countdown consumer see them.
                    Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .doOnSubscribe(CountdownStartConsumer(splashVm))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(CountdownPredicate(showTime.toLong(), 3))
                        .subscribe(CountdownConsumer(showTime, splashVm))
                }
            }
            // top-up: start the billing flow
            8->{
                target as TopupActivity
                target.apply{
                    val topupVm = vm as TopupViewModel
                    // The dialog event fires before the null check, so it is raised even when
                    // there is no billing data source.
                    topupVm.getUC().showDialogEvent.call()
                    val selectedPro = topupVm.selectedProduct.value
                    topupVm.billingDataSource?.let {
                        println("launchBillingFlow sku:${selectedPro?.goodId?:""} orderId:${selectedPro?.orderId}")
                        // With no selected product, the sku is an empty string and the order id is
                        // null.
                        it.launchBillingFlow(this, selectedPro?.goodId ?: "", selectedPro?.orderId)
                    }
                }

            }
            // video player: open the payment page
            else->{
                // Reached only for kind 9, the one kind no other branch takes.
                target as VideoPlayerFragment

                target.apply {
                    // Nothing happens when no product is selected.
                    val selectedPro = (vm as VideoPlayerViewModel).selectedProduct.value
                    selectedPro?.let {
                        // The product's good id and order id go to MidPayActivity, which
                        // payLauncher starts so its result returns through that launcher.
                        var intent = Intent(mActivity, MidPayActivity::class.java)
                        intent.apply {
                            putExtra("goodId", it.goodId)
                            putExtra("orderId", it.orderId)
                        }
                        payLauncher.launch(intent)
                    }
                }

            }
        }

    }

    /**
     * Each constructor fixes kind for its own target type. A new target needs both a constructor
     * and a branch in onChanged, or its kind falls to the video player branch and fails the cast.
     */
    constructor(target: GiftBottomSheet) {
        kind = 5
        this.target = target
    }

    constructor(target: BookInfoFragment) {
        kind = 0
        this.target = target
    }

    constructor(target: LibraryFragment) {
        kind = 1
        this.target = target
    }

    constructor(target: MainContainerFragment) {
        kind = 2
        this.target = target
    }

    constructor(target: ReadActivity) {
        kind = 4
        this.target = target
    }

    constructor(target: ReadEndActivity) {
        kind = 6
        this.target = target
    }

    constructor(target: SplashActivity) {
        kind = 7
        this.target = target
    }

    constructor(target: TopupActivity) {
        kind = 8
        this.target = target
    }

    constructor(target: VideoPlayerFragment) {
        kind = 9
        this.target = target
    }

    constructor(target: MineFragment) {
        kind = 3
        this.target = target
    }

    companion object {
        /**
         * Logs the call and starts [intent] from [activity]; a null intent is ignored.
         */
        @JvmStatic
        fun loggedStartActivity(activity: Activity, intent: Intent?) {
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
