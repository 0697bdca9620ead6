/*
 * Builds a full-width, focusable popup listing chargeable products, tied to the hosting activity's
 * lifecycle. The product list and its adapter reach the layout through binding variables, and taps
 * go to ProductClickListener, which marks the selection and reports it with the current episode to
 * listener. Closing the popup disposes its subscriptions.
 */
package app.callback

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.pojo.ChargeProductBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.pojo.video.EpisodeBean

import app.databinding.ChargeProductsBinding
import app.databinding.ChargeProductItemBinding3

import adapter2.BaseBindingAdapter

import io.reactivex.disposables.CompositeDisposable

class EpisodeRechargePopup(val context: Context,
                           val data: List<ChargeProductBean>,
                           defaultIndex: Int = DEFAULT_INDEX)
    : PopupWindow(context)
{

    var listener: RechargeListener? = null
    var episode: EpisodeBean? = null

    val binding: ChargeProductsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_episode_recharge, null, false)

    val disposables = CompositeDisposable()

    lateinit var adapter: ChargeProductAdapter

    init {
        // Throws unless the context is a BaseActivity; the smart cast lets it serve as lifecycle
        // owner below.
        context as BaseActivity<*, *>
        contentView = binding.root.apply { measure(0, 0) } // view 占位置 不能显示出来 添加measure
        binding.lifecycleOwner = context
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = true // 窗口拦截焦点事件

        adapter = ChargeProductAdapter(R.layout.item_topup_item)
        // The click listener keeps this popup and reads episode and listener on each tap, so both
        // may be set at any time before the tap.
        adapter.onItemClickListener = ProductClickListener(this)

        // ProductClickListener indexes data by the tapped row's position, so the rows must follow
        // the order of this list.
        binding.setProducts(data)
        binding.setAdapter(adapter)
    }

    override fun dismiss() {
        super.dismiss()
        // Once disposed, disposables disposes any new work at once, so the popup holds no
        // subscriptions after its first dismiss.
        disposables.dispose()
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        Log.d("balance", "video recharge popup showAtLocation balance -> ${User.getDiskCache()?.balance}")
    }

    interface RechargeListener {
        fun onProductSelected(product: ChargeProductBean, episode: EpisodeBean)
        fun onRecharge()
    }

    class ChargeProductAdapter(layoutResId: Int)
        : BaseBindingAdapter<ChargeProductBean, ChargeProductItemBinding3>(layoutResId) {
        /**
         * Each row binds the product at its position and applies it at once; a null adapter list
         * throws here.
         */
        override fun bindItem(holder: BaseDataBindingHolder<ChargeProductItemBinding3>, position: Int) {
            holder.dataBinding?.setItem(data!![position])
            holder.dataBinding?.executePendingBindings()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
