/*
 * Handles item clicks for two lists: the discover gallery and the product list of a purchase view.
 * The constructor chooses the case and keeps the target. Gallery taps either open the centred item
 * or scroll to the tapped one. Product taps move the single selection and may pass the product on
 * for purchase.
 */
package app.discover;

import android.view.View;

import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.widget.GalleryLayoutManager;
import com.garrivio.novelenders.widget.read.PageRefreshListener;
import com.garrivio.novelenders.widget.read.PurchaseView;

import adapter2.BaseBindingAdapter;
import adapter2.OnItemClickListener;
import banners.BannerListener;
import bindingadapters.ErrorItemHolder;

public final class RecyclerItemClickListener implements OnItemClickListener {
    /**
     * 0 marks the gallery of DiscoverFragment2; 1 marks a PurchaseView, which is handled by the
     * default branch.
     */
    public final int type;

    public final Object target;

    public RecyclerItemClickListener(final DiscoverFragment2 fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public RecyclerItemClickListener(final PurchaseView purchaseView) {
        this.type = 1;
        this.target = purchaseView;
    }

    @Override
    public final void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        switch (type) {
            case 0:
                final DiscoverFragment2 target = (DiscoverFragment2) this.target;
                GalleryLayoutManager layoutManager = target.galleryLayoutManager;
                // A tap on the centred item posts it as a reset event, and a tap on any other item
                // scrolls the gallery to it.
                if (layoutManager.selectedPosition == position) {
                    // Gallery positions can exceed the data size, so they wrap: with 5 items,
                    // position 12 maps to item 2.
                    position = position % adapter.getData().size();
                    DiscoverViewModel2 vm = (DiscoverViewModel2) target.vm;
                    vm.resetEvent.postValue((DiscoverBean) adapter.getData().get(position));
                } else {
                    layoutManager.smoothScrollToPosition(target.seriesAdapter.getRecyclerView(), null, position);
                }
                break;
            default:
                final PurchaseView target2 = (PurchaseView) this.target;
                // Nothing happens while the view has no listener.
                if (target2.listener != null) {
                    // Every product is deselected before the tapped one is selected, so exactly
                    // one stays selected.
                    for (final Object object : adapter.getData()) {
                        ((ChargeProductBean) object).isSelected().set(false);
                    }
                    final ChargeProductBean item = (ChargeProductBean) adapter.getData().get(position);
                    item.isSelected().set(true);
                    // Only products whose isGoogleInit flag is set pass on the auto-buy state and
                    // reach the banner listener.
                    if (item.isGoogleInit().get()) {
                        PurchaseView.PurchaseListener listener = target2.listener;
                        final boolean checked = target2.binding.autoBuyCheckBox.isChecked();
                        // The listener must be a PageRefreshListener whose page's actionListener
                        // is an ErrorItemHolder, or these casts throw.
                        ErrorItemHolder holder = (ErrorItemHolder) ((PageRefreshListener) listener).page.actionListener;
                        holder.checkedState.postValue(checked);
                        BannerListener bannerlistener = holder.bannerState.listener;
                        // The product reaches the banner listener only if one is set; the page is
                        // refreshed in every case.
                        if (bannerlistener != null) {
                            bannerlistener.onBannerClick(item);
                        }
                    }
                    ((PageRefreshListener) target2.listener).invalidatePage();
                }
                break;
        }
    }
}
