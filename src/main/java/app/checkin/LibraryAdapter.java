/*
 * Multi-type RecyclerView adapter that renders a mixed list of book entries and favourited
 * episodes. Each item class is mapped to its own binder, which inflates a data-binding layout and
 * binds the row object into it. The adapter's data list is returned unchanged through getItems.
 */
package app.checkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseBinderAdapter;

import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;

import app.databinding.ItemEpisodeFavBinding;
import app.databinding.LibraryItemBinding;

public class LibraryAdapter extends BaseBinderAdapter {
    public LibraryAdapter() {
        super();
        // With stable IDs on, RecyclerView treats each row's getItemId value as a persistent
        // identity across data changes.
        setHasStableIds(true);
        // Binders are picked by the runtime class of each data item, so only LibraryBean and
        // EpisodeFavBean rows have a binder registered here.
        addItemBinder(LibraryBean.class, new LibraryBookBinder());
        addItemBinder(EpisodeFavBean.class, new EpisodeFavBinder());
    }

    /** The rows shown, under the name the shelf scroll report reads. */
    public java.util.List<Object> getItems() {
        return getData();
    }

    public final class LibraryBookBinder extends QuickDataBindingItemBinder<LibraryBean, LibraryItemBinding> {
        @Override
        public LibraryItemBinding onCreateDataBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return LibraryItemBinding.inflate(inflater, parent, false);
        }

        @Override
        public boolean onLongClick(BinderDataBindingHolder<LibraryItemBinding> holder, View view, LibraryBean data, int position) {
            // Returning true consumes the long press, so no further handler receives it, and no
            // other action is taken for a book row.
            return true;
        }

        @Override
        public void onClick(BinderDataBindingHolder<LibraryItemBinding> holder, View view, LibraryBean data, int position) {

        }

        @Override
        public void convert(BinderDataBindingHolder<LibraryItemBinding> holder, LibraryBean data) {
            // Holders are reused across rows, so the current item must be set on every bind.
            holder.getDataBinding().setItem(data);
            // Flushing pending bindings now updates the views within this bind pass instead of on
            // the next frame, so a reused row never briefly shows the previous item.
            holder.getDataBinding().executePendingBindings();
        }
    }

    public final class EpisodeFavBinder extends QuickDataBindingItemBinder<EpisodeFavBean, ItemEpisodeFavBinding> {
        @Override
        public ItemEpisodeFavBinding onCreateDataBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemEpisodeFavBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onClick(BinderDataBindingHolder<ItemEpisodeFavBinding> holder, View view, EpisodeFavBean data, int position) {

        }

        @Override
        public void convert(BinderDataBindingHolder<ItemEpisodeFavBinding> holder, EpisodeFavBean data) {
            // Same pattern as the book binder: set the episode, then flush the bindings
            // immediately.
            holder.getDataBinding().setEpisodeFav(data);
            holder.getDataBinding().executePendingBindings();
        }
    }
}
