/*
 * Binds the splash screen to its view model. The ad image and the visibility of the root layout
 * follow the splashAd LiveData. The skip text follows the splashShowTime countdown. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object's lock and recomputes only the sections whose masks
 * they hit. Clicks on the logo and title come back through ClickListener source ids to
 * _internalCallbackOnClick, which uses the presenter and the click proxy's activity.
 */
package app.databinding

import com.garrivio.novelenders.BR
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import callback.ClickListener
import image.ImageOptions
import transition.CrossFadeFactory
import bindingadapters.ThemeBindingAdapters
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garrivio.novelenders.App
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.ui.splash.SplashActivity
import com.garrivio.novelenders.utils.AppContext
import com.safedk.android.utils.Logger
import splash.SplashViewModel

/**
 * The primary constructor receives the already mapped view array and hands fixed slots to the
 * superclass. Slots 4 to 11 come from the id table in the companion object. The count 2 matches
 * the two LiveData registration slots, 0 and 1, used in executeBindings.
 */
open class ActivitySplashBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ActivitySplashBinding(bindingComponent, root, 2,
    bindings[1] as ConstraintLayout,
    bindings[4] as Guideline,
    bindings[2] as ImageView,
    bindings[5] as ImageView,
    bindings[10] as TextView,
    bindings[11] as TextView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[8] as TextView,
    bindings[3] as TextView,
    bindings[9] as TextView), ClickListener.ClickCallback {

    /**
     * The views are mapped before delegation, because the primary constructor's superclass call
     * needs the filled array.
     */
    constructor(
        @Nullable bindingComponent: DataBindingComponent?,
        @NonNull
        root: View,
    ) : this(bindingComponent, root, bindViews(bindingComponent, root))

    // bindings
    @JvmField
    @Nullable
    val mPresenterAdClickListenerAndroidViewViewOnClickListener: View.OnClickListener?
    @JvmField
    @Nullable
    val mPresenterSkip1ClickListenerAndroidViewViewOnClickListener: View.OnClickListener?
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Bits from one pass may combine. For example, setPresenter (0x4) followed by a splashAd
     * change (0x1) gives 0x5, and the next pass redoes both the ad section and the countdown
     * section.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and zeroed in one locked step. A change that arrives while binding
        // is running sets fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mPresenter = this.mPresenter
        var mPresenterSplashShowTimeGetValue = 0
        var mPresenterSplashAdImg: String? = null
        var mPresenterDotVisibilityGondeVISIBLEAndroidViewViewGONE = 0
        var mPresenterShowTimeLessThanOne = false
        var mPresenterSplashShowTimeGetValueInt = 0
        var mPresenterShowTime: String? = null
        // 0x17 is the union of the ad mask 0x15 (splashAd, presenter, full invalidation) and the
        // countdown mask 0x16 (splashShowTime, presenter, full invalidation).
        if ((dirtyFlags and 0x17L) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                // read mPresenter.splashAd
                val mPresenterSplashAd = mPresenter?.splashAd
                // The binding registers in slot 0 on every pass through this branch. After a
                // presenter swap, observation therefore moves to the new presenter's LiveData, and
                // later changes arrive through onFieldChange with id 0.
                updateLiveDataRegistration(0, mPresenterSplashAd)
                val mPresenterSplashAdGetValue = mPresenterSplashAd?.value
                val mPresenterSplashAdGetValueNotNull = mPresenterSplashAdGetValue != null
                if ((dirtyFlags and 0x15L) != 0L) {
                    // Records which visibility branch was taken, as 0x40 for an ad present and
                    // 0x20 for no ad.
                    dirtyFlags = if (mPresenterSplashAdGetValueNotNull) {
                        dirtyFlags or 0x40L
                    } else {
                        dirtyFlags or 0x20L
                    }
                }
                mPresenterSplashAdImg = mPresenterSplashAdGetValue?.img
                // read mPresenter.splashAd.getValue() != null ? VISIBLE : GONE
                mPresenterDotVisibilityGondeVISIBLEAndroidViewViewGONE =
                    if (mPresenterSplashAdGetValueNotNull) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x16L) != 0L) {
                // read mPresenter.splashShowTime
                val mPresenterSplashShowTime = mPresenter?.splashShowTime
                // Slot 1 must match the case in onFieldChange that routes to
                // onChangePresenterSplashShowTime.
                updateLiveDataRegistration(1, mPresenterSplashShowTime)
                mPresenterSplashShowTimeGetValue =
                    ViewDataBinding.safeUnbox(mPresenterSplashShowTime?.value)
                // safeUnbox turns a null or missing value into 0, so an unset countdown counts as
                // below one.
                mPresenterShowTimeLessThanOne = mPresenterSplashShowTimeGetValue < 1
                if ((dirtyFlags and 0x16L) != 0L) {
                    dirtyFlags =
                        if (mPresenterShowTimeLessThanOne) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                }
            }
        }
        // 0x80 is set only when the count is 1 or more. Below one, the sum is never used.
        if ((dirtyFlags and 0x80L) != 0L) {
            mPresenterSplashShowTimeGetValueInt = mPresenterSplashShowTimeGetValue + 1
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            // Worked example: a count of 3 shows the skip string followed by "4". A count of 0 or
            // null shows the skip string followed by "1".
            mPresenterShowTime = titleText.resources.getString(R.string.splash_skip_text) +
                (if (mPresenterShowTimeLessThanOne) "1" else mPresenterSplashShowTimeGetValueInt)
        }
        // batch finished
        if ((dirtyFlags and 0x15L) != 0L) {
            // api target 1
            rootLayout.visibility = mPresenterDotVisibilityGondeVISIBLEAndroidViewViewGONE
            val logoImage = logoImage
            // Loads the ad's img into the logo with a colour placeholder, high priority and a 300
            // ms cross-fade. This reruns whenever the ad, the presenter or a full invalidation is
            // pending.
            Glide.with(logoImage).load(mPresenterSplashAdImg)
                .apply(ImageOptions().placeholder(ColorDrawable(-526345)).priority(Priority.HIGH))
                .transition(CrossFadeFactory(300, false))
                .into(logoImage)
        }
        // 0x10 is set only by invalidateAll. Listeners and the title background are therefore
        // applied on the first bind and after each full invalidation, not on ordinary data
        // changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            // api target 1
            logoImage.setOnClickListener(mPresenterAdClickListenerAndroidViewViewOnClickListener)
            titleText.setOnClickListener(mPresenterSkip1ClickListenerAndroidViewViewOnClickListener)
            // These fixed arguments are passed as they are. No bound variable feeds them.
            ThemeBindingAdapters.setBackgroundStates(
                titleText,
                1711276032,
                0,
                0,
                0,
                0,
                0,
                0,
                0f,
                0,
                25,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                null)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            TextViewBindingAdapter.setText(titleText, mPresenterShowTime)
        }
    }

    /**
     * Layout tags are cleared after the views are mapped. The listeners use source ids 1 and 2,
     * which _internalCallbackOnClick dispatches on. invalidateAll then schedules the first full bind.
     */
    init {
        rootLayout.tag = null
        logoImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleText.tag = null
        setRootTag(root)
        // listeners
        mPresenterAdClickListenerAndroidViewViewOnClickListener =
            ClickListener(this, 1)
        mPresenterSkip1ClickListenerAndroidViewViewOnClickListener =
            ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Any pending bit counts, including 0x10 right after invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * This assigns the flags rather than ORing them. Because 0x10 is in every mask, the next pass
     * recomputes all sections anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Returns false for ids other than vm and proxy, so the caller can tell the variable was not
     * used by this layout.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (BR.vm == variableId) {
            setPresenter(variable as SplashViewModel?)
        } else if (BR.proxy == variableId) {
            setSplashHandler(variable as SplashActivity.SplashClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for splashAd and 1 for
     * splashShowTime. Any other id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, @Nullable allBeans: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangePresenterSplashAd(allBeans as MutableLiveData<SplashAdBean?>, fieldId)
            1 -> onChangePresenterSplashShowTime(allBeans as MutableLiveData<Int?>,
                fieldId)
            else -> false
        }
    }

    private fun onChangePresenterSplashAd(
        mPresenterSplashAd: MutableLiveData<SplashAdBean?>,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0, a change to the LiveData as a whole, marks the ad section dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangePresenterSplashShowTime(
        mPresenterSplashShowTime: MutableLiveData<Int?>,
        fieldId: Int,
    ): Boolean {
        // Same rule as for the ad: only fieldId 0 sets 0x2, which falls in the countdown mask
        // 0x16.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 lies in both 0x15 and 0x16. A new presenter therefore makes both sections reread and
     * re-register their LiveData.
     */
    private fun setPresenter(@Nullable Presenter: SplashViewModel?) {
        this.mPresenter = Presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in none of executeBindings' masks. The handler is read only when a click arrives,
     * so setting it changes no views.
     */
    private fun setSplashHandler(@Nullable mPresenter1: SplashActivity.SplashClickProxy?) {
        this.mSplashHandler = mPresenter1
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * Source 1 is the listener placed on logoImage (the ad), and source 2 is the one placed on
     * titleText (skip), as created in init.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            2 -> {
                // splashHandler
                val mPresenter1 = mSplashHandler
                if (null != mPresenter1) {
                    val presenter1 = mPresenter1.activity
                    val finalValue = (presenter1.vm as SplashViewModel).loading
                        .value

                    // Skip goes to the main screen only when loading is null or false. While
                    // loading is true, the click does nothing.
                    if (null == finalValue || !finalValue) {
                        presenter1.gotoMain(null)
                    }
                }
            }
            1 -> {
                // Presenter && splashHandler
                val mPresenter = this.mPresenter
                val mPresenter1 = mSplashHandler
                // Presenter != null
                // splashHandler != null
                if (null != mPresenter1 && null != mPresenter) {
                    // An ad click does nothing unless both the presenter and the click proxy are
                    // set.
                    val splashAd1 = mPresenter.splashAd
                    if (null != splashAd1) {
                        val splashAdBean = splashAd1.value!!

                        val application = AppContext.application() as App
                        // The chosen ad is stored on the application object as well as passed in
                        // the intent extras.
                        application.splashAd = splashAdBean

                        val intent = Intent()
                        intent.putExtra("source", "splash")
                        intent.putExtra("splash_item", splashAdBean)
                        intent.setClass(mPresenter1.activity,
                            MainActivity::class.java)
                        val activity = mPresenter1.activity
                        // Uses the companion helper, which logs and then starts the activity when
                        // the intent is non-null.
                        startActivity(activity, intent)

                        // After the main screen is started from the ad, gotoMainObserver is
                        // detached from splashShowTime so it gets no more countdown updates.
                        val activity11 = mPresenter1.activity
                        (activity11.vm as SplashViewModel).splashShowTime
                            .removeObserver(activity11.gotoMainObserver)
                    }
                }
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): presenter.splashAd
    //   flag 1 (0x2L): presenter.splashShowTime
    //   flag 2 (0x4L): presenter
    //   flag 3 (0x8L): splashHandler
    //   flag 4 (0x10L): null
    //   flag 5 (0x20L): splashAd != null ? View.VISIBLE : View.GONE
    //   flag 6 (0x40L): splashAd != null ? View.VISIBLE : View.GONE
    //   flag 7 (0x80L): showTime < 1 ? "1" : showTime + 1
    //   flag 8 (0x100L): showTime < 1 ? "1" : showTime + 1
    companion object {
        @JvmField
        @Nullable
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * A null intent is silently ignored. The log line is written in every case.
         */
        @JvmStatic
        fun startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (null != intent) {
                activity.startActivity(intent)
            }
        }

        /**
         * Only views without a binding tag are listed here. They fill slots 4 to 11, while slots 0
         * to 3 come from layout tags.
         */
        init {
            sViewsWithIds!!.put(R.id.guideline, 4)
            sViewsWithIds.put(R.id.ivLogo, 5)
            sViewsWithIds.put(R.id.tvName, 6)
            sViewsWithIds.put(R.id.tvN, 7)
            sViewsWithIds.put(R.id.tvO, 8)
            sViewsWithIds.put(R.id.tvV, 9)
            sViewsWithIds.put(R.id.tvE, 10)
            sViewsWithIds.put(R.id.tvL, 11)
        }

        private fun bindViews(
            bindingComponent: DataBindingComponent?,
            root: View,
        ): Array<Any?> {
            // The array size of 12 must cover the highest index used, 11. A smaller size would
            // make the constructor's casts fail.
            return ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
        }
    }
}
