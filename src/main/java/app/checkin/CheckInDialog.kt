/*
 * Shows a daily check-in list in a full-width dialog and reacts once a check-in succeeds. initView
 * gets the fragment-scoped CheckInViewModel, hands the binding that model, a list adapter and a
 * click handler, and observes checkedIn and signSuccess. processLogic then requests check-in info,
 * which fills the model's item list. When signSuccess has been set, onDismiss turns it into a
 * recommendation request.
 */
package app.checkin

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import baseadapter.BaseRecyclerAdapter
import app.base.BaseDialogFragment
import app.databinding.CheckinItemBinding3
import app.databinding.ListFragmentBinding
import app.discover.ChangeObserver
import app.discover.LiveDataObserver
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.CheckinItemBean

class CheckInDialog : BaseDialogFragment<ListFragmentBinding>() {

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0b00000
    }

    lateinit var vm: CheckInViewModel

    var callback: Callback? = null

    override fun initView() {
        // The provider is built once and then reused, and because it is scoped to this fragment it
        // returns the same CheckInViewModel on every later initView.
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this@CheckInDialog)
        }
        vm = viewModelProvider!!.get(CheckInViewModel::class.java)

        //binding
        binding.pageViewModel = vm
        binding.viewModel = CheckinItemAdapter(R.layout.dialog_item_checkin)
        binding.listItem = ClickHandler()

        //观察签到状态变化
        vm.checkedIn.observe(viewLifecycleOwner, LiveDataObserver(this@CheckInDialog))
        //签到成功
        vm.signSuccess.observe(viewLifecycleOwner, ChangeObserver(this@CheckInDialog))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // vm is lateinit, so a dismiss before initView would throw when it is read; the empty
        // catch absorbs that along with any other failure in this block.
        try {
            // A null flag counts as not signed. Resetting it to false before the request means a
            // later dismiss starts no second request.
            if (vm.signSuccess.value ?: false) {
                vm.signSuccess.value = false
                //签到成功后关闭时拉取推荐
                ApiServices.getInstance().getModuleRecommend(7, null)
                    .subscribe(RecommendObserver(this@CheckInDialog))
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // The window takes the width the layout asks for (the screen's), which a dialog window
        // would otherwise wrap to its narrowest content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun processLogic() {
        //拉取签到信息
        ApiServices.getInstance().checkinInfo
            .subscribe(CheckinInfoObserver(vm))
    }

    override fun getLayoutId(): Int = R.layout.dialog_checkin

    class CheckinItemAdapter(
        layoutId: Int
    ) : BaseRecyclerAdapter<CheckinItemBean>(layoutId, null) {

        /**
         * The holder is taken to carry a CheckinItemBinding3; when its binding is null the row is
         * simply left unbound.
         */
        override fun convert(holder: BaseViewHolder, item: CheckinItemBean) {
            (holder as BaseDataBindingHolder<CheckinItemBinding3>).dataBinding?.setCheckinItem(item)
        }
    }

    inner class ClickHandler {
        /** The dialog whose clicks the binding routes through this handler. */
        val dialog = this@CheckInDialog
    }
    /**
     * Has no members of its own, but RecommendObserver casts a set callback to EditModeListener,
     * so any callback assigned here must also implement that.
     */
    interface Callback

}
