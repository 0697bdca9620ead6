/*
 * Shows a paged voucher list in a data-bound fragment. getDataBindingConfig hands the layout a
 * view model, a VoucherAdapter and a click proxy; processLogic fills the view model's tab titles
 * with three string resources and then asks it to load vouchers; initListeners observes the view
 * model's voucher LiveData. The adapter binds each VoucherBean into its item layout and asks for
 * further pages through its load-more module.
 */
package com.garrivio.novelenders.ui.voucher;

import com.garrivio.novelenders.BR;
import app.discover.LiveDataObserver;

import com.garrivio.novelenders.base.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.VoucherBean;

import app.dispatch3.EventRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import loadmore.LoadMoreFooter;
import loadmore.LoadMoreModule;

import baseadapter.BaseRecyclerAdapter;

import app.databinding.VoucherBinding;
import databinding.FragmentVoucherBinding;

import viewmodel.VoucherViewModel;

import java.util.ArrayList;

public class VoucherFragment extends BaseFragment<FragmentVoucherBinding, VoucherViewModel> {
    public static final int ZERO_VALUE = 0;

    /**
     * An inner class, so each adapter keeps a reference to its fragment. addLoadMoreModule below
     * supplies a LoadMoreFooter as the module it uses.
     */
    public final class VoucherAdapter extends BaseRecyclerAdapter implements LoadMoreModule {

        public VoucherAdapter(int itemRes) {
            // Passing null data means the adapter starts with no items, so rows appear only after
            // vouchers are delivered.
            super(itemRes, null);
            getLoadMoreModule().setOnLoadMoreListener(new EventRouter(this));
            getLoadMoreModule().setEnableLoadMore(true);
            getLoadMoreModule().setAutoLoadMore(true);
            // When the first page does not fill the screen, no further load is triggered, so a
            // short list stays as it is.
            getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }

        @Override
        public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
            return new LoadMoreFooter(adapter);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            // Both casts assume every item is a VoucherBean and every holder a
            // BaseDataBindingHolder; anything else throws ClassCastException.
            VoucherBean voucherBean = (VoucherBean) item;
            VoucherBinding binding = (VoucherBinding) ((BaseDataBindingHolder) baseViewHolder).getDataBinding();
            binding.setVoucher(voucherBean);
            // Applies the binding now, so a recycled row does not keep showing the previous
            // voucher until the next frame.
            binding.executePendingBindings();
        }
    }

    public class VoucherClickProxy {
        public VoucherFragment getFragment() {
            return VoucherFragment.this;
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The layouts must declare the vm, adapter and proxy variables these BR ids refer to.
        return new DataBindingConfig(R.layout.fragment_voucher, BR.vm)
                .addBindingParam(BR.adapter, new VoucherAdapter(R.layout.item_voucher))
                .addBindingParam(BR.proxy, new VoucherClickProxy());
    }

    @Override
    public void processLogic() {
        // The order in which titles are added is the tab order.
        ArrayList<Integer> tabTitles = new ArrayList<>();
        tabTitles.add(R.string.voucher_can_use);
        tabTitles.add(R.string.voucher_had_use);
        tabTitles.add(R.string.voucher_had_overdue);

        vm.tabTitles.setValue(tabTitles);

        vm.loadVouchers();
    }

    @Override
    public void initListeners() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and is
        // not added twice when the view is recreated.
        vm.vouchers.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }


}
