/*
 * Shows several kinds of history rows in one list. Each bean class is mapped in init to an inner
 * binder, and the adapter picks the binder by the class of each item; every binder inflates its
 * own layout through data binding and assigns the bean to its binding variable. LoadMoreModule
 * adds paging at the end of the list, and tvContact is registered for child clicks.
 */
package history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.GiftHistoryBean
import com.garrivio.novelenders.pojo.PurchaseHistoryBean
import com.garrivio.novelenders.pojo.RechargeHistoryBean
import com.garrivio.novelenders.pojo.RewardHistoryBean
import com.garrivio.novelenders.pojo.video.VideoExpenseBean

import app.databinding.RechargeHistoryBinding
import app.databinding.RewardHistoryBinding
import app.databinding.GiftHistoryItemBinding
import app.databinding.VideoExpenseItemBinding
import app.databinding.PurchaseHistoryBinding2

class HistoryAdapter : BaseBinderAdapter(), LoadMoreModule {

    /**
     * Each item class shown in the list needs its binder registered here, because the binder is
     * chosen by the item's class.
     */
    init {
        addItemBinder(RechargeHistoryBean::class.java, RechargeBinder(), null)
        addItemBinder(PurchaseHistoryBean::class.java, PurchaseBinder(), null)
        addItemBinder(RewardHistoryBean::class.java, RewardBinder(), null)
        addItemBinder(GiftHistoryBean::class.java, GiftBinder(), null)
        addItemBinder(VideoExpenseBean::class.java, VideoExpenseBinder(), null)

        // Clicks on views with id tvContact inside any row go to the adapter's child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.tvContact)
    }

    /**
     * Binds top-up records to item_recharge_history through the binding variable recharge.
     */
    inner class RechargeBinder : QuickDataBindingItemBinder<RechargeHistoryBean, RechargeHistoryBinding>() {
        override fun onCreateDataBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): RechargeHistoryBinding {
            // attachToParent is false because the RecyclerView attaches the row itself when the
            // holder is laid out.
            return DataBindingUtil.inflate(inflater, R.layout.item_recharge_history, parent, false)
        }

        override fun convert(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<RechargeHistoryBinding>,
            data: RechargeHistoryBean
        ) {
            holder.dataBinding.recharge = data
            // Applies the new bean at once, so a recycled row does not show the previous item's
            // values when it is measured and drawn.
            holder.dataBinding.executePendingBindings()
        }
    }

    /**
     * Binds purchase records to item_purchase_history through the variable purchaseHistory.
     */
    inner class PurchaseBinder : QuickDataBindingItemBinder<PurchaseHistoryBean, PurchaseHistoryBinding2>() {
        override fun onCreateDataBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): PurchaseHistoryBinding2 {
            return DataBindingUtil.inflate(inflater, R.layout.item_purchase_history, parent, false)
        }

        override fun convert(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<PurchaseHistoryBinding2>,
            data: PurchaseHistoryBean
        ) {
            holder.dataBinding.purchaseHistory = data
            // Same immediate flush as in the recharge row.
            holder.dataBinding.executePendingBindings()
        }
    }

    /**
     * Binds reward records to item_reward_history through the variable reward.
     */
    inner class RewardBinder : QuickDataBindingItemBinder<RewardHistoryBean, RewardHistoryBinding>() {
        override fun onCreateDataBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): RewardHistoryBinding {
            return DataBindingUtil.inflate(inflater, R.layout.item_reward_history, parent, false)
        }

        override fun convert(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<RewardHistoryBinding>,
            data: RewardHistoryBean
        ) {
            holder.dataBinding.reward = data
            holder.dataBinding.executePendingBindings()
        }
    }

    /**
     * Binds gift records, the items GiftHistoryViewModel loads, to item_gift_history through the
     * variable item.
     */
    inner class GiftBinder : QuickDataBindingItemBinder<GiftHistoryBean, GiftHistoryItemBinding>() {
        override fun onCreateDataBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): GiftHistoryItemBinding {
            return DataBindingUtil.inflate(inflater, R.layout.item_gift_history, parent, false)
        }

        override fun convert(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<GiftHistoryItemBinding>,
            data: GiftHistoryBean
        ) {
            holder.dataBinding.item = data
            holder.dataBinding.executePendingBindings()
        }
    }

    /**
     * Binds video expense records, the items VideoExpenseViewModel loads, to item_video_expense
     * through the variable item.
     */
    inner class VideoExpenseBinder : QuickDataBindingItemBinder<VideoExpenseBean, VideoExpenseItemBinding>() {
        override fun onCreateDataBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): VideoExpenseItemBinding {
            return DataBindingUtil.inflate(inflater, R.layout.item_video_expense, parent, false)
        }

        override fun convert(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<VideoExpenseItemBinding>,
            data: VideoExpenseBean
        ) {
            holder.dataBinding.item = data
            holder.dataBinding.executePendingBindings()
        }
    }
}
