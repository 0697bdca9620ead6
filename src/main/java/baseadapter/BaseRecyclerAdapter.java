package baseadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.base.BaseDataBindingHolder;

import java.util.List;

/**
 * A BaseRecyclerAdapter whose rows are data binding layouts: each holder is a
 * BaseDataBindingHolder, so convert can take the row's binding from it.
 */
public abstract class BaseRecyclerAdapter<T> extends adapter.BaseRecyclerAdapter<T, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseRecyclerAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new BaseDataBindingHolder<>(view);
    }
}
