/*
 * Builds a discover screen as one recycler list with a banner header. getDataBindingConfig creates
 * the adapters: seriesAdapter is handed to headerAdapter, and headerAdapter is laid out by a
 * gallery layout manager. processLogic inflates the banner header, adds it to headerAdapter and
 * binds that adapter to the layout. initListeners wires view-model LiveData, load-more paging and
 * the banner pager. The banners observer reads headBinding, which is only assigned in
 * processLogic, so banner data must not arrive before processLogic has run.
 */
package app.discover;

import com.garrivio.novelenders.BR;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.widget.GalleryLayoutManager;
import com.zhpan.bannerview.BannerViewPager;

import adapter.BaseRecyclerAdapter;
import app.databinding.BannerBinding2;
import app.databinding.ImageRecyclerBinding;
import indicator.IndicatorConfig;
import listener.ItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.bookinfo.observer.UiChangeObserver;
import app.notification.DensityUtil;

import java.util.List;

public class DiscoverFragment2 extends BaseFragment<ImageRecyclerBinding,DiscoverViewModel2> {
    /**
     * Null until processLogic inflates it; the banners observer dereferences its bannerPager.
     */
    public BannerBinding2 headBinding;
    public DiscoverAdapter2 seriesAdapter;
    /**
     * Outer adapter bound to the layout; it carries the header view and the load-more footer, and
     * wraps seriesAdapter.
     */
    public DiscoverAdapter headerAdapter;
    public GalleryLayoutManager galleryLayoutManager;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // seriesAdapter must exist before headerAdapter, which takes it as a constructor argument.
        seriesAdapter=new DiscoverAdapter2(0);
        headerAdapter=new DiscoverAdapter(seriesAdapter);
        headerAdapter.onItemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter adapter, @NonNull View view, int position) {
                // Child clicks are told apart by view id; a click on any other id does nothing.
                int id = view.getId();
                if (id == R.id.tvPlay) {
                    // The cast assumes headerAdapter's data list holds SeriesBean items.
                    SeriesBean bean = (SeriesBean) adapter.getData().get(position);
                    Bundle arguments = new Bundle();
                    // The player destination reads the series id under the key video_id.
                    arguments.putInt("video_id", bean.getId());
                    DiscoverFragment2.this.navigateSafely(R.id.action_discover2videoPlayer, arguments);
                }
                if (id==R.id.tvMore){
                    DiscoverFragment2.this.navigateSafely(R.id.action_discover2videoMore);
                }
            }
        };
        seriesAdapter.setOnItemClickListener(new RecyclerItemClickListener(this));
        galleryLayoutManager = new GalleryLayoutManager(getContext());
        // Padding and spacing are given in dp and converted, so the gallery keeps the same
        // physical spacing on every screen density.
        galleryLayoutManager.edgePadding = DensityUtil.dpToPx(20);
        galleryLayoutManager.itemSpacing = DensityUtil.dpToPx(15);
        // The listener holds this fragment and is added to the layout manager's list of selection
        // listeners.
        galleryLayoutManager.itemSelectedListeners.add(new GalleryPositionListener(this));
        headerAdapter.setLayoutManager(galleryLayoutManager);
        return new DataBindingConfig(R.layout.fragment_home, BR.vm);
    }

    @Override
    public void initListeners() {
        // Observers use the view lifecycle, so they are dropped when the view is destroyed and
        // re-added with the new view.
        vm.tabClickEvent.observe(getViewLifecycleOwner(),new UiChangeObserver(this));
        vm.tabPosition.observe(getViewLifecycleOwner(),new LiveDataObserver(this));
        vm.resetEvent.observe(getViewLifecycleOwner(),new ChangeObserver(this));
        // The footer calls vm.loadMore for the next page; with auto load-more on, reaching the end
        // of the list starts it without a tap.
        BaseLoadMoreModule loadMoreFooter = headerAdapter.getLoadMoreModule();
        loadMoreFooter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                vm.loadMore();
            }
        });
        loadMoreFooter.setAutoLoadMore(true);
        vm.banners.observe(getViewLifecycleOwner(),new Observer(){
            @Override
            public void onChanged(Object o) {
                // The LiveData is raw, so each emission is cast and assumed to be a List.
                List banners=(List)o;
                BannerViewPager pager = headBinding.bannerPager;
                // banner adapter
                pager.i1il1il = new BannerCreator();
                // indicator look of the banner
                IndicatorConfig indicator = pager.iLllilL.iiL1lLIil1L1().iILi1llLi;
                indicator.normalColor = Integer.MAX_VALUE;
                indicator.checkedColor = -1;
                indicator.gap = DensityUtil.dpToPx(10);
                indicator.style = 4;
                indicator.slideMode = 4;
                indicator.normalWidth = DensityUtil.dpToPx(6);
                indicator.checkedWidth = DensityUtil.dpToPx(12);
                indicator.height = DensityUtil.dpToPx(6);
                // Registering the same pager on a later emission is ignored by the lifecycle
                // registry, so repeat banner updates add no duplicate observers.
                Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                lifecycle.addObserver(pager);
                pager.iII1lliI1LL1(banners);
                // page click listener, also handed to an adapter that is already set
                BannerPageListener pageListener = new BannerPageListener(DiscoverFragment2.this);
                pager.IILlLlLI = pageListener;
                com.zhpan.bannerview.iiL1lLIil1L1_2 bannerAdapter = pager.i1il1il;
                // Guards the hand-off in case the pager's adapter field is null.
                if (bannerAdapter != null) {
                    bannerAdapter.ILLllIiili = pageListener;
                }
            }
        });

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Home data is requested from this callback instead of at view creation.
        vm.loadHomeData();
    }

    @Override
    public void processLogic() {
        // header view that holds the banner
        headBinding= DataBindingUtil.inflate(LayoutInflater.from(mActivity),R.layout.head_discover,null,false);
        // Lets LiveData expressions in the header layout update under this fragment's lifecycle.
        headBinding.setLifecycleOwner(this);
        // Index -1 appends after any existing headers; 1 is the vertical orientation of the header
        // container.
        headerAdapter.addHeaderView(headBinding.getRoot(),-1,1);
        mBinding.setItem(headerAdapter);
        // Applies the pending adapter binding now rather than on the next frame, so the list has
        // its adapter at once.
        mBinding.executePendingBindings();
    }

    @Override
    public boolean detectiveLightMode() {
        return false;
    }

}
