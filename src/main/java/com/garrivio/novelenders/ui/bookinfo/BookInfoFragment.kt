/*
 * Shows a book's detail page. The view model holds the book id and the data lists, and this
 * fragment wires them to the layout, the observers and the click handlers. processLogic reads the
 * book id from the arguments, onFragmentFirstVisible loads the book info and three lists for that
 * id, and the LiveData observers set up in initListeners push the results into the views.
 * ClickProxy handles taps for reading, the shelf, gifts and the index, and the lifecycle observer
 * stops the countdown timer when the view is torn down.
 */
package com.garrivio.novelenders.ui.bookinfo

import com.garrivio.novelenders.BR
import app.notification.AppPreferences
import app.notification.StringUtils
import app.bookinfo.observer.BookInfoBindingObserver
import observers.BookInfoFanRankObserver
import app.bookinfo.observer.BookInfoListObserver
import app.bookinfo.observer.BookInfoLiveObserver
import app.bookinfo.observer.BookInfoRecommendObserver
import app.bookinfo.observer.ChangeObserver
import app.bookinfo.observer.UiChangeObserver
import app.dao.DatabaseHolder
import app.listeners.ScrollChangeHandler
import app.analytics.Analytics
import callbacks.BookInfoResultCallback
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.room.SharedCallbackDispatcher
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.ui.read.ReadActivity
import imageoptions.CircleCropOptions
import app.viewmodel.AppViewModel
import app.databinding.FragmentBookInfoBinding

class BookInfoFragment : BaseFragment<FragmentBookInfoBinding, BookInfoViewModel>() {
    /**
     * In Kotlin, hex literals above Int.MAX_VALUE are Longs, so the colours are held as Long and
     * narrowed with toInt(): 0xFFFFFFFF becomes -1, which is opaque white as an ARGB int.
     */
    val backgroundColor = 0xFFFFFFFF
    val textColor = 0xFF333333
    /**
     * Both launchers are created while the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    val firstResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallbackDispatcher(this))
    val secondResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BookInfoResultCallback(this))

    fun loadImage(ivImage: ImageView, url: String?) {
        Glide.with(ivImage).load(url)
                .apply(CircleCropOptions.create()).into(ivImage)
    }

    /**
     * Builds the bundle for the gift popup. book_id is always put in, and source_path and
     * source_params come from the page tracker only when present. It then navigates and logs
     * bookDetailGiftPopUp with the book id.
     */
    fun openGiftPopup() {
        var bundle: Bundle
        bundle = Bundle()
        bundle.putInt("book_id", vm.bookId)
        val pageTracker = getPageTracker()
        if (pageTracker != null) {
            pageTracker.title?.let { it1 ->
                bundle.putString("source_path",
                        it1
                )
            }
            pageTracker.source?.let { it1 ->
                bundle.putString("source_params",
                        it1
                )
            }
        }
        navigateSafely(R.id.action_detail2topupfans, bundle)
        Analytics.InstanceHolder.instance.logAction("bookDetailGiftPopUp",
                vm.bookId.toString(), "book_id", getPageTracker()
        )
    }

    /**
     * Binds the view model to vm, the header tints as ARGB ints and a new ClickProxy as proxy, so
     * the layout's click bindings reach its methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_book_info, BR.vm)
                .addBindingParam(BR.leftImageTint, textColor.toInt())
                .addBindingParam(BR.toolbarTint, backgroundColor.toInt())
                .addBindingParam(BR.proxy, ClickProxy())
    }

    /**
     * LiveData from the app-scoped view model and bookInfo are observed with the fragment as
     * owner, while the list data use the view lifecycle owner. The same two observer classes are
     * reused, each built with 0 or 1 as its second argument.
     */
    override fun initListeners() {
        getBinding()?.layoutHeader?.root?.setBackgroundColor(backgroundColor.toInt())
        getViewLifecycleOwner().lifecycle.addObserver(BookInfoObserver())
        val applicationScopeViewModel: ViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        val appViewModel = applicationScopeViewModel as AppViewModel
        appViewModel.globalEvent.observe(this, BookInfoLiveObserver(this,
                0
        ))
        appViewModel.globalState.observe(this, BookInfoBindingObserver(this,
                0
        ))
        vm.bookInfo.observe(this, ChangeObserver(this))
        vm.discoverList.observe(getViewLifecycleOwner(), UiChangeObserver(this))
        vm.fanRankList.observe(getViewLifecycleOwner(), BookInfoLiveObserver(this,
                1
        ))
        vm.rewardHistoryList.observe(getViewLifecycleOwner(), BookInfoBindingObserver(this,
                1
        ))
        // Scroll changes of the tab strip go to ScrollChangeHandler through the view tree
        // observer; nothing is registered when the binding is null.
        mBinding?.hsvTabs?.getViewTreeObserver()?.addOnScrollChangedListener(ScrollChangeHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the shared database each time this fragment's view is destroyed.
        DatabaseHolder.SingletonHolder.instance.closeDatabase()
    }

    /**
     * All four requests use vm.bookId, so it must already be filled from the arguments. Each
     * subscriber is handed the view model.
     */
    override fun onFragmentFirstVisible() {
        vm.loadBookInfo()
        ApiServices.getInstance().getFanRank(vm.bookId).subscribe(
                BookInfoFanRankObserver(vm))
        ApiServices.getInstance().getModuleRecommend(3,
                vm.bookId).subscribe(BookInfoRecommendObserver(vm))
        ApiServices.getInstance().getRewardHistoryDimBook(vm.bookId, 1, 3).subscribe(
                BookInfoListObserver(vm))
    }

    override fun processLogic() {
        // The banner ad is built in code and added to flContainer before the book id is read.
        val mAdView = AdView(mActivity)
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        val mAdRequest = AdRequest.Builder().build()
        mAdView.loadAd(mAdRequest)
        mBinding?.flContainer?.addView(mAdView)
        // isFavorite starts from the store_is_erotica preference and is false when the key is
        // unset.
        vm.isFavorite.setValue(AppPreferences.getInstance().preferences.getBoolean("store_is_erotica",
                false))
        arguments?.let {
            // The book_id value may hold any type, so it goes through StringUtils.toInt. When the
            // key is absent, the view model keeps its current bookId.
            val bid = it["book_id"]
            if (bid != null) vm.bookId = StringUtils.toInt(
                    bid)
        }
    }

    override fun detectiveLightMode(): Boolean {
        return true
    }

    companion object {
        /** Read (and dropped) by the page's observers and result callbacks. */
        const val NONE = 0
        const val FLAGS = 0
    }

    inner class ClickProxy {
        /**
         * Opens the reader on this book, passing on the page tracker's source like the other
         * book links of this page.
         */
        fun startRead() {
            val intent = Intent(mActivity, ReadActivity::class.java)
            intent.putExtra("book_id", vm.bookId)
            getPageTracker()?.let { tracker ->
                tracker.title?.let { intent.putExtra("source_path", it) }
                tracker.source?.let { intent.putExtra("source_params", it) }
            }
            startActivity(intent)
        }

        /** Adds the book to the shelf, or takes it off when it is already there. */
        fun switchBookShelf() {
            // A null bookInfo, or an isbookshelf flag other than 1, counts as not on the shelf and
            // leads to addBookShelf.
            if (vm.bookInfo.value?.isbookshelf?.get() == 1) {
                vm.removeBookShelf()
            } else {
                vm.addBookShelf()
            }
        }

        fun openGift() {
            openGiftPopup()
        }

        /** Opens the book's chapter index. */
        fun openIndex() {
            navigateSafely(R.id.fragment_index, Bundle().apply { putInt("book_id", vm.bookId) })
        }
    }

    inner class BookInfoObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destory() {
            // This observer is added to the view lifecycle in initListeners, so it runs when the
            // view is destroyed. It does nothing when the binding or the countdown view is null.
            val view = getBinding()?.countDownScroll
            if (view != null) {
                view.countDownTimer.cancel()
            }
        }
    }
}
