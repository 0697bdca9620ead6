/*
 * Shows the paged book list of one discover section. processLogic copies the tag, tab and title
 * from the arguments into the DiscoverViewModel and requests the first page. The layout binds
 * MoreAdapter, and a book tap arriving as openBookEvent navigates to that book's detail page by
 * its id.
 */
package com.garrivio.novelenders.ui.discover;

import com.garrivio.novelenders.BR;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.DiscoverBean;

import adapter.BaseRecyclerAdapter;
import app.databinding.DiscoverBinding;
import app.databinding.DiscoverBinding3;
import loadmore.LoadMoreModule;

/**
 * The "more" list of one discover section (fragment_discover_more), opened with the arguments
 * "pick_tag", "pick_tab" and "pick_title"; a tapped book opens its detail page.
 */
public class DiscoverMoreFragment extends BaseFragment<DiscoverBinding3, DiscoverViewModel> {

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_discover_more, BR.vm)
                .addBindingParam(BR.adapter, new MoreAdapter());
    }

    /** The books, one item_discover_item each, with the load-more footer the list binds. */
    static class MoreAdapter extends BaseRecyclerAdapter<DiscoverBean, BaseDataBindingHolder<DiscoverBinding>> implements LoadMoreModule {
        MoreAdapter() {
            super(R.layout.item_discover_item);
        }

        @Override
        protected void convert(BaseDataBindingHolder<DiscoverBinding> holder, DiscoverBean item) {
            DiscoverBinding binding = holder.getDataBinding();
            // A row whose view carries no binding returns null here and is left unbound.
            if (binding != null) {
                binding.setBean(item);
                // Applies the bean now, so a recycled row does not show the previous book until
                // the next frame.
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public void initListeners() {
        vm.openBookEvent.observe(getViewLifecycleOwner(), new Observer<DiscoverBean>() {
            @Override
            public void onChanged(DiscoverBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", bean.getId());
                navigateSafely(R.id.action_discover2detail, bundle);
            }
        });
    }

    @Override
    public void processLogic() {
        Bundle args = getArguments();
        // Without arguments the fields keep their values, which are 0 and null on a new view
        // model.
        if (args != null) {
            vm.pickTag = args.getInt("pick_tag");
            vm.pickTab = args.getInt("pick_tab");
            vm.pickTitle = args.getString("pick_title");
        }
        // Comes after the fields are set, since the request reads pickTag and pickTab when it is
        // made.
        vm.loadPage();
    }
}
