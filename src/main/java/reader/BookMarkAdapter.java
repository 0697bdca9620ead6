package reader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.base.BaseDataBindingHolder;

import app.dao.Bookmark;
import app.databinding.ImageTextBinding;
import baseadapter.BaseRecyclerAdapter;

/**
 * The reader's bookmark list: each row shows the bookmarked chapter's name.
 */
public class BookMarkAdapter extends BaseRecyclerAdapter<Bookmark> {

    public BookMarkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bookmark item) {
        ImageTextBinding binding = (ImageTextBinding) ((BaseDataBindingHolder<?>) holder).getDataBinding();
        // A holder without a binding is left unbound.
        if (binding == null) {
            return;
        }
        binding.setTitle(item.chapterName);
        binding.executePendingBindings();
    }
}
