/*
 * Builds a full-width, focusable popup from the episode purchase layout, tied to the hosting
 * activity's lifecycle. The purchase listener is handed to the binding each time the popup is
 * shown, and closing the popup disposes every subscription held in disposables.
 */
package app.callback

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.pojo.video.EpisodeBean

import app.databinding.EpisodePurchaseBinding

import io.reactivex.disposables.CompositeDisposable

class EpisodePurchasePopup(val context: Context,
                           defaultIndex: Int = initialFlag)
    : PopupWindow(context)
{

    var callback: PurchaseListener? = null
    var episode: EpisodeBean? = null

    val binding: EpisodePurchaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_episode_purchase, null, false)

    val disposables = CompositeDisposable()

    init {
        // The bare cast throws unless the context is a BaseActivity, and it smart-casts context so
        // the lines below can use it as the binding's lifecycle owner.
        context as BaseActivity<*, *>
        contentView = binding.root.apply { measure(0, 0) } // view 占位置 不能显示出来 添加measure
        binding.lifecycleOwner = context
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = true // 窗口拦截焦点事件
    }

    override fun dismiss() {
        super.dismiss()
        // A disposed CompositeDisposable disposes anything added later at once, so subscriptions
        // cannot outlive a first dismiss.
        disposables.dispose()
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    /**
     * callback is read at show time, so a listener assigned after construction still reaches the
     * binding, while a later change waits for the next show.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // The binding's unlock button reports to the same listener.
        binding.item = callback
        super.showAtLocation(parent, gravity, x, y)
        // With no cached user the log prints null instead of failing.
        Log.d("balance", "video purchase popup showAtLocation balance -> ${User.getDiskCache()?.balance}")
    }

    interface PurchaseListener {
        fun onCheckChanged(v: CheckBox)
    }

    companion object {
        const val initialFlag = 0
    }

}
