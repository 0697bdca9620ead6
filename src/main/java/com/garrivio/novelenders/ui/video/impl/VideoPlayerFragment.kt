/*
 * Hosts a paged episode player for one video, in which a single PlayVideoView is moved into
 * whichever pager page is being played. Episode lists, play URLs, purchases and balances come from
 * ApiServices. initListeners has to run first, because it builds the player, controller, adapter,
 * result launchers and headset receiver that every later call uses. loadEpisodes then fills
 * episodes and jumps to the starting page, and playEpisodeAt either plays a known URL or calls
 * loadEpisodeContent. Depending on the server reply and the cached User balance,
 * loadEpisodeContent either posts a page task or opens the purchase or recharge popup, and
 * VideoRecord rows keep track of which episodes were watched.
 */
package com.garrivio.novelenders.ui.video.impl

import com.garrivio.novelenders.BR
import app.dao.DatabaseHolder
import app.dao.VideoRecord
import app.callback.DelegateCallback
import app.callback.EpisodeAdapter
import app.callback.EpisodePopup
import app.callback.EpisodePurchasePopup
import app.callback.EpisodeRechargePopup
import app.reader.dialog.HideLoadingAction
import app.video.playback.AutoCheckDismissListener
import app.video.playback.PagerPageChangeListener
import app.video.playback.PausePlayerAction
import app.video.playback.ChargeProductsViewModel
import app.video.playback.PageSelectTask
import app.video.playback.PopupDismissListener
import app.video.playback.ViewClickListener
import app.video.playback.TopupRequestCallback
import app.video.playback.VideoPlayTracker
import app.bookinfo.observer.ChangeObserver as BookInfoChangeObserver
import app.discover.ChangeObserver as DiscoverChangeObserver
import app.util.toInt
import app.databinding.ViewPagerBinding
import app.headset.HeadsetReceiver
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.exo.PlayVideoView
import com.garrivio.novelenders.exo.TikTokController
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.pojo.video.EpisodeBean
import com.garrivio.novelenders.pojo.video.EpisodeContentBean
import com.garrivio.novelenders.pojo.video.EpisodeInfoBean
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.room.SharedCallbackDispatcher
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList

/**
 * Keeps all playback state on the fragment instance, so the popups, callbacks and trackers it
 * creates get the fragment passed in and read or write its public fields directly.
 */
class VideoPlayerFragment : BaseFragment<ViewPagerBinding, ChargeProductsViewModel>() {

    companion object {
        const val FLAGS = 0

        /**
         * Moves the selected flag from the old currentPosition to i and then stores i. getOrNull
         * makes the initial -1 or an out-of-range index a no-op: with currentPosition -1 and i 3,
         * only episode 3 is flagged and currentPosition becomes 3.
         */
        fun selectEpisode(fragment: VideoPlayerFragment, i: Int) {
            fragment.episodes.getOrNull(fragment.currentPosition)?.selected = false
            fragment.episodes.getOrNull(i)?.selected = true
            fragment.currentPosition = i
        }

        /**
         * Builds the recharge popup once and reuses it, refreshing its balance and cost texts on
         * every call.
         */
        private fun showRechargePopup(fragment: VideoPlayerFragment, bean: EpisodeBean?) {
            // No popup is shown until the charge products have arrived, because the popup is built
            // from that list.
            if (fragment.vm.chargeProducts.value.isEmpty()) {
                return
            }
            // On the first call bean must be non-null, since the listener is built with bean!!;
            // later calls only replace the popup's episode field.
            if (fragment.rechargePopup == null) {
                val mActivity = fragment.mActivity
                val epRechargePopup = EpisodeRechargePopup(
                    mActivity,
                    fragment.vm.chargeProducts.value,
                    fragment.videoId
                )
                fragment.rechargePopup = epRechargePopup
                epRechargePopup.listener = TopupRequestCallback(fragment, bean!!)
                epRechargePopup.setOnDismissListener(PopupDismissListener(fragment))
            }
            fragment.rechargePopup?.apply {
                episode = bean
                //show balance text
                val price = bean?.price ?: 0
                val user = User.getDiskCache()
                if (user != null) {
                    Log.d("balance", "video recharge popup show balance -> ${user.balance}")
                    val ssb = SpannableStringBuilder()
                    val balanceText = context.getString(R.string.balance)
                    // The spans start after the label, so only the balance value and the coin
                    // suffix are dark and bold: with a 7-character label and a balance of 120,
                    // both spans cover index 7 to the end.
                    val startIndex = balanceText.length //spannable start index
                    val balanceValue = " ${user.balance}"
                    ssb.append(balanceText)
                    ssb.append(balanceValue)
                    val coinsText = context.getString(R.string.video_purchase_coins)
                    ssb.append(coinsText)
                    ssb.setSpan(
                        ForegroundColorSpan(0xFF333333.toInt()),
                        startIndex,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvFourth.text = ssb
                }
                // Without a cached user the balance line is replaced by the login prompt, while
                // the cost line below is still shown.
                if (user == null) {
                    binding.tvFourth.setText(R.string.video_need_login)
                }
                //show cost text
                val costSpannable = SpannableStringBuilder()
                val unlockText = context.getString(R.string.video_unlock_cost)
                val costStartIndex = unlockText.length //spannable start index
                val coinsText = context.getString(R.string.video_purchase_coins)
                costSpannable.append(unlockText)
                costSpannable.append(price.toString())
                // The colour span is set before the coin suffix is appended, and
                // SPAN_EXCLUSIVE_EXCLUSIVE does not grow with text added at its end, so only the
                // price digits are coloured: with a 10-character label and price 250, the span
                // covers 10 to 13.
                costSpannable.setSpan(
                    ForegroundColorSpan(0xFFFEAB5D.toInt()),
                    costStartIndex,
                    costSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                costSpannable.append(coinsText)
                binding.tvSecond.text = costSpannable
            }
            fragment.rechargePopup?.also { popup ->
                if (!popup.isShowing) {
                    val videoView = fragment.mVideoView
                    popup.showAtLocation(videoView, Gravity.BOTTOM, 0, 0)
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Pairs the layout with the binding variable that receives the view model.
        return DataBindingConfig(R.layout.activity_video_player, BR.vm)
    }

    /**
     * Exactly one player instance exists; playEpisodeAt detaches it and re-inserts it into the
     * page being played.
     */
    lateinit var mVideoView: PlayVideoView

    var purchasePopup: EpisodePurchasePopup? = null
    /**
     * Exposed as a plain field so that Java code can read and reset it without accessors.
     */
    @JvmField
    var rechargePopup: EpisodeRechargePopup? = null
    private var pagerRecyclerView: RecyclerView? = null
    lateinit var videoAdapter: EpisodeAdapter
    lateinit var mController: TikTokController
    var adapterHolder: EpisodePopup? = null
    /**
     * Starting episode chosen in initListeners; loadEpisodes uses it to pick the first page.
     */
    private var currentEpisodeId = 0
    var videoId = 0
        private set
    var episodeInfo: EpisodeInfoBean? = null
    /**
     * Replaced wholesale by loadEpisodes and handed to the adapter through changeList; positions
     * in it match pager positions.
     */
    val episodes: MutableList<EpisodeBean> = ArrayList()
    /**
     * -1 means no episode is selected yet; only selectEpisode changes it.
     */
    var currentPosition = -1
    lateinit var payLauncher: ActivityResultLauncher<Intent>
    lateinit var rechargeLauncher: ActivityResultLauncher<Intent>
    private var headsetReceiver: HeadsetReceiver? = null

    /**
     * Plays episode i only if its page is currently attached to the pager's RecyclerView,
     * searching the attached children for the holder whose layoutPosition is i; if no child
     * matches, nothing happens.
     */
    fun playEpisodeAt(i: Int) {
        val recyclerView = pagerRecyclerView!!
        val childCount = recyclerView.childCount
        for (i2 in 0 until childCount) {
            val pagerRecyclerView2 = pagerRecyclerView!!
            val viewHolder = pagerRecyclerView2.getChildAt(i2).tag as EpisodeAdapter.EpisodeViewHolder?
            if (viewHolder != null && viewHolder.layoutPosition == i) {
                val episodeBean = episodes[i]
                val playUrl = episodeBean.playUrl
                // The previous stream is released before the view is moved, so two pages never
                // share a running player.
                mVideoView.release()
                val playerContainer = mVideoView.parent
                // Only a FrameLayout parent is detached here; the view must have no parent before
                // addView below or addView throws.
                if (playerContainer is FrameLayout) {
                    playerContainer.removeView(mVideoView)
                }
                //attach the item's cover view as a control component
                val itemVideoView = viewHolder.videoView
                // Registers the page's own video view as a controller component bound to the
                // current playback controller, so that its overlay follows the player's state.
                mController.controlComponents[itemVideoView] = true
                mController.playbackController?.let { itemVideoView.bindPlayback(it) }
                itemVideoView.getView()
                //cancel a pending hide of the controller
                if (mController.hideScheduled) {
                    mController.removeCallbacks(mController.hideRunnable)
                    mController.hideScheduled = false
                }
                val itemView = viewHolder.itemView as ViewGroup
                // Index 0 puts the player below the page's other children, which are drawn after
                // it.
                itemView.addView(mVideoView, 0)
                // Episodes without a URL yet, for example unbought ones, go through
                // loadEpisodeContent, which may end in a purchase or recharge popup instead of
                // playback.
                if (playUrl == null || playUrl.length == 0) {
                    loadEpisodeContent(i)
                } else {
                    mVideoView.apply {
                        setUrl(playUrl)
                        start()
                    }
                }
                // Both the in-memory flag and a stored record are written; a failing database
                // write is printed and ignored, so playback is not affected by it.
                episodeBean.isWatched = true
                try {
                    val record = VideoRecord()
                    record.videoId = videoId
                    record.episodeId = episodeBean.episodesId
                    record.createdAt = System.currentTimeMillis()
                    DatabaseHolder.Holder.INSTANCE.database.videoRecordDao().insertVideoRecord(record)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stops after the first matching holder.
                return
            }
        }
    }

    /**
     * Buys the episode at currentPosition, not at i; i is only passed to buyEpisodes as its third
     * argument.
     */
    fun buyEpisode(i: Int) {
        val episodeBean = episodes.getOrNull(currentPosition)
        val episodeId = episodeBean?.episodesId ?: 0
        // Captured before the async call so that the reload targets the episode that was bought,
        // even if the page changes in between.
        val position = currentPosition
        mController.setPlayState(9)
        // Requires a cached user; the !! throws when nobody is logged in.
        val user = User.getDiskCache()!!
        // The balance is lowered at once and clamped at 0: a balance of 100 with a price of 250
        // becomes 0. The change goes to the object returned by getDiskCache, and saveDiskCache is
        // not called here.
        val afterBalance = user.balance - (episodes.getOrNull(currentPosition)?.price ?: 0)
        user.balance = if (afterBalance < 0) 0 else afterBalance
        ApiServices.getInstance()
            .buyEpisodes(videoId.toString(), episodeId.toString(), i)
            .subscribe(object : HttpObserver<String>() {
                override fun onRequestSuccess(result: String) {
                    // A successful purchase reloads the content, which then delivers the play URL;
                    // failures are left to HttpObserver.
                    loadEpisodeContent(position)
                }

                override fun addDispose(disposable: Disposable) {}
            })
    }

    override fun initListeners() {
        // Created before the pager and the controller, because the controller is attached to it
        // and the pager callbacks may use it.
        mVideoView = PlayVideoView(mActivity)
        videoId = arguments?.get("video_id").toInt()
        vm.videoId = videoId
        // A positive episodes_id argument wins. Otherwise the id comes from this video's stored
        // record, else 0, and then the pager starts at index 0.
        currentEpisodeId = arguments?.get("episodes_id").toInt().let { id ->
            if (id > 0) return@let id
            DatabaseHolder
                .Holder.INSTANCE
                .database
                .videoRecordDao()
                .findLatestByVideoId(videoId)
                ?.episodeId ?: 0
        }
        binding.viewPager.apply {
            videoAdapter = EpisodeAdapter()
            // Keeps two pages on each side of the current one attached, which widens the set of
            // children that playEpisodeAt can find.
            offscreenPageLimit = 2
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = videoAdapter
            registerOnPageChangeCallback(PagerPageChangeListener(this@VideoPlayerFragment, this))
            videoAdapter.itemClickListener = ViewClickListener(this@VideoPlayerFragment)
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; this
            // reference is what playEpisodeAt walks.
            pagerRecyclerView = (getChildAt(0) as RecyclerView).apply {
                itemAnimator = null //disable recycler item animator
            }
        }

        // The controller must exist before loadEpisodes runs, since the error path of the request
        // calls setPlayState on it.
        mController = TikTokController(mActivity)
        mVideoView.setVideoController(mController)
        mController.setListener(VideoPlayTracker(this@VideoPlayerFragment, binding.viewPager))

        //load first page
        loadEpisodes(true)

        //load recharge products
        vm.requestUserRecharge()

        //listen bluetooth connection or disconnection
        headsetReceiver = HeadsetReceiver().apply {
            // Any headset or Bluetooth change in the filter below is handed to PausePlayerAction.
            setChangeListener(PausePlayerAction(this@VideoPlayerFragment))
        }
        val headsetFilter = IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("android.bluetooth.device.action.ACL_CONNECTED")
            addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
            addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
            addAction("android.bluetooth.BluetoothAdapter.STATE_ON")
        }
        // Registered against the activity and unregistered in onDestroy; both must stay paired or
        // the receiver leaks.
        mActivity.registerReceiver(headsetReceiver, headsetFilter)

        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // method has to run early in the lifecycle.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DelegateCallback(this@VideoPlayerFragment)
        )
        rechargeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SharedCallbackDispatcher(this@VideoPlayerFragment) as ActivityResultCallback<ActivityResult>
        )
        payLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DelegateCallback(this@VideoPlayerFragment)
        )

        //request bluetooth connect permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, BLUETOOTH_CONNECT is a runtime permission and is requested on
            // each call.
            requestPermissions(
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                10000
            )
        }

        //observe purchase result
        vm.billingSource?.apply {
            // Observed with the activity as lifecycle owner, so the observer lives as long as the
            // activity rather than this fragment.
            purchaseState.observe(mActivity, DiscoverChangeObserver(this@VideoPlayerFragment))
        }
        //observe order creation, then open the payment page
        vm.orderCreatedAction.observe(this, BookInfoChangeObserver(this@VideoPlayerFragment))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        //block back press, then .goBack
        val hostAction = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this@VideoPlayerFragment, hostAction)
    }

    /**
     * Shows the loading dialog, which HideLoadingAction hides after success or failure;
     * firstLoading also rebinds the adapter and picks the starting page.
     */
    private fun loadEpisodes(firstLoading: Boolean) {
        showLoadingDialog()
        ApiServices.getInstance()
            .videoInfo(videoId)
            .doAfterTerminate(HideLoadingAction(this))
            .subscribe(object : HttpObserver<EpisodeInfoBean>() {
                override fun onRequestSuccess(response: EpisodeInfoBean) {
                    episodeInfo = response
                    val lists = response.lists
                    // A null list leaves the previous episodes unchanged.
                    if (lists != null) {
                        //refresh lists
                        episodes.clear()
                        episodes.addAll(lists)
                        if (firstLoading) {
                            //refresh adapter
                            videoAdapter.apply {
                                seriesInfo = response
                                // The last flag is true only when isShelf converts to 1.
                                changeList(
                                    this@VideoPlayerFragment.episodes,
                                    response.isShelf?.toInt() == 1
                                )
                            }
                            //move current position
                            val recordEpisodes =
                                DatabaseHolder.Holder.INSTANCE.database.videoRecordDao().findByVideoId(videoId)
                            val recordIds = recordEpisodes.map { it.episodeId }
                            val moveEpisodes: MutableList<EpisodeBean> = mutableListOf()
                            // Stays 0 when currentEpisodeId matches nothing; when several items
                            // match, the last one wins.
                            var targetIndex = 0
                            for ((index, item) in lists.withIndex()) {
                                if (item.episodesId == currentEpisodeId) {
                                    targetIndex = index
                                }
                                // Any episode that has a stored VideoRecord for this video is
                                // collected and marked watched, whatever its position.
                                val index = recordIds.indexOf(item.episodesId)
                                if (index >= 0) {
                                    moveEpisodes.add(item)
                                }
                            }
                            //flag watched
                            moveEpisodes.forEach {
                                it.isWatched = true
                            }
                            //jump to the target page without animation
                            binding.viewPager.setCurrentItem(targetIndex, false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed list load puts the controller into state -1.
                    mController.setPlayState(-1)
                }

                override fun addDispose(disposable: Disposable) {}
            })
    }

    /**
     * Refreshes the cached user; a null result leaves the cache unchanged.
     */
    fun refreshUserInfo() {
        ApiServices.getInstance()
            .userInfo.subscribe(UserInfoObserver())
    }

    class UserInfoObserver : HttpObserver<User?>() {
        override fun onRequestSuccess(result: User?) {
            if (result != null) {
                User.saveDiskCache(result)
            }
        }

        override fun addDispose(disposable: Disposable) {}
    }

    /**
     * Asks the server for the content of the episode at currentPosition. The parameter shadows the
     * field of the same name, and episodes[currentPosition] throws when it is out of range. The
     * reply decides between playback, a purchase popup and a recharge popup.
     */
    fun loadEpisodeContent(currentPosition: Int) {
        val episodeBean = episodes[currentPosition]
        ApiServices.getInstance()
            .getVideoContent(videoId, episodeBean.episodesId)
            .doAfterTerminate(HideLoadingAction(this))
            .subscribe(object : HttpObserver<EpisodeContentBean>() {
                override fun onRequestSuccess(response: EpisodeContentBean) {
                    val bean = response
                    //notify once
                    val playUrl = bean.url
                    // notifyItemChanged only schedules a rebind, so the bean fields set just below
                    // are what the rebind reads.
                    videoAdapter.notifyItemChanged(currentPosition)
                    episodeBean.coverImg = bean.videoImg
                    episodeBean.playUrl = playUrl
                    // From here on the episode counts as bought and has a URL, so playEpisodeAt
                    // plays it directly.
                    episodeBean.isBuy = 1
                    //decrease user's balance cache
                    if (bean.consumeCoin != null) {
                        val coins = bean.consumeCoin.toInt()
                        val user = User.getDiskCache()!!
                        val b = user.balance - coins
                        user.balance = if (b < 0) 0 else b
                        User.saveDiskCache(user)
                    }
                    //mark the selected episode
                    selectEpisode(this@VideoPlayerFragment, currentPosition)
                    //every action using recharge api, update user balance
                    User.getDiskCache()?.apply {
                        this.balance = bean.balance
                    }
                    //scroll to position
                    binding.viewPager.post(PageSelectTask(
                        this@VideoPlayerFragment,
                        currentPosition,
                        0
                    ))
                }

                // The server reported too little balance; the player is released so the page shows
                // the cover and the recharge popup instead of the old stream.
                override fun notEnough(result: Any?) {
                    super.notEnough(result)
                    if (result is EpisodeContentBean) {
                        //update user balance cache
                        User.getDiskCache()?.apply {
                            this.balance = result.balance
                        }
                        //update episode
                        val videoPlayUrl = result.videoImg
                        videoAdapter.notifyItemChanged(currentPosition)
                        mVideoView.release()
                        episodeBean.coverImg = videoPlayUrl
                        //show recharge dialog
                        showRechargePopup(this@VideoPlayerFragment, episodeBean)
                        // Both popup paths leave the controller in state 10.
                        mController.setPlayState(10)
                    }
                }

                // The episode has not been bought: the balance from the reply decides the popup,
                // with price!! requiring a price. A balance of 300 against a price of 250 opens
                // the purchase popup; 200 opens the recharge popup.
                override fun notBuyVideo(result: Any?) {
                    super.notBuyVideo(result)
                    if (result is EpisodeContentBean) {
                        val coverImage = result.videoImg
                        videoAdapter.notifyItemChanged(currentPosition)
                        mVideoView.release()
                        episodeBean.coverImg = coverImage
                        val user = User.getDiskCache()
                        // Without a cached user no popup opens, but state 10 is still set below.
                        if (user != null) {
                            user.balance = result.balance
                            val balance = user.balance
                            if (balance >= episodeBean.price!!.toInt()) {
                                //show purchase dialog
                                if (purchasePopup == null) {
                                    val popup = EpisodePurchasePopup(mActivity, videoId)
                                    purchasePopup = popup
                                    popup.callback = AutoCheckDismissListener(this@VideoPlayerFragment)
                                    popup.setOnDismissListener(PopupDismissListener(this@VideoPlayerFragment))
                                }
                                purchasePopup?.apply {
                                    episode = episodeBean
                                    //show dialog balance text
                                    val coins = episodeBean.price?.toInt() ?: 0
                                    val user = User.getDiskCache()
                                    if (user != null) {
                                        Log.d(
                                            "balance",
                                            "video purchase popup show balance -> ${user.balance}"
                                        )
                                        val ssb = SpannableStringBuilder()
                                        //balance: 500 coins
                                        val balanceText = context.getString(R.string.balance)
                                        val balanceValue = " ${user.balance}"
                                        ssb.append(balanceText).append(balanceValue)
                                        // Colours only the balance value, because the span ends at
                                        // the current length and exclusive spans do not grow with
                                        // later appends.
                                        ssb.setSpan(
                                            ForegroundColorSpan(0xFFFEAB5D.toInt()),
                                            balanceText.length,
                                            ssb.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // The coin suffix that follows gets its own dark, bold
                                        // spans.
                                        val start1 = ssb.length
                                        val coins_ = context.getString(R.string.video_purchase_coins)
                                        ssb.append(coins_)
                                        ssb.setSpan(
                                            ForegroundColorSpan(0xFF333333.toInt()),
                                            start1,
                                            ssb.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        ssb.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            start1,
                                            ssb.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        binding.priceView.text = ssb
                                    }
                                    if (user == null) {
                                        binding.priceView.setText(R.string.video_need_login)
                                    }
                                    //unlock cost 250 coins
                                    val unlockCost =
                                        StringBuffer().append(context.getString(R.string.read_purchase_unlock))
                                            .append(" ").append(coins)
                                            .append(context.getString(R.string.video_purchase_coins))
                                    binding.noteView.text = unlockCost.toString()
                                }
                                purchasePopup?.also {
                                    if (!it.isShowing) {
                                        it.showAtLocation(mVideoView, Gravity.BOTTOM, 0, 0)
                                    }
                                }
                            } else {
                                //show recharge dialog
                                showRechargePopup(this@VideoPlayerFragment, episodeBean)
                            }
                        }
                        mController.setPlayState(10)
                    }
                }

                // Any error message puts the controller into state -1, the same as a failed list
                // load.
                override fun showError(errorMsg: String) {
                    super.showError(errorMsg)
                    mController.setPlayState(-1)
                }

                override fun addDispose(disposable: Disposable) {}
            })
    }

    override fun onDestroy() {
        // Releases the shared player and removes the receiver registered in initListeners.
        super.onDestroy()
        mVideoView.release()
        mActivity?.unregisterReceiver(headsetReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground; onResume decides whether it
        // starts again.
        mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView.apply {
            // Resumes only when the player was in a playback state and the controller is not
            // locked, then sets state 3 and keeps the screen on.
            if (isInPlaybackState && !videoController.isLocked) {
                videoController.playerControl?.setPlayWhenReady(true)
                setPlayState(3)
                container.keepScreenOn = true
            }
        }
    }

    override fun processLogic() {
        // Hands the fragment's pageTracker to the view model once the logic setup runs.
        vm.pageTracker = pageTracker
    }

}
