package reader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.base.BaseDataBindingHolder;

import app.dao.Bookmark;
import app.databinding.BookmarkBinding;
import baseadapter.BaseRecyclerAdapter;

/**
 * The reader's bookmark list: each row shows the bookmark's content, chapter name and time.
 */
public class BookMarkAdapter extends BaseRecyclerAdapter<Bookmark> {

    public BookMarkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bookmark item) {
        BookmarkBinding binding = (BookmarkBinding) ((BaseDataBindingHolder<?>) holder).getDataBinding();
        // A holder without a binding is left unbound.
        if (binding == null) {
            return;
        }
        binding.setViewModel(item);
        binding.executePendingBindings();
    }
}
