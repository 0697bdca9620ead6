package adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import listener.OnItemClickListener;

/**
 * The app's list adapter, on BRVAH's BaseQuickAdapter: one row layout, the rows' data, and a
 * row click listener that pages set as a field.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Read at click time, so it may be set or replaced at any point.
     */
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, view, position);
                }
            }
        });
    }

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Replaces the rows with the list (a copy; null clears them).
     */
    public void setData(@Nullable List<T> list) {
        setList(list);
    }

    /**
     * A subclass that names no holder type gets a plain holder from BRVAH; when the row is a data
     * binding layout (root tagged "layout/..."), it gets the binding holder its convert casts to.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        VH holder = super.createBaseViewHolder(view);
        Object tag = view.getTag();
        if (holder.getClass() == BaseViewHolder.class && tag instanceof String && ((String) tag).startsWith("layout/")) {
            return (VH) new BaseDataBindingHolder<>(view);
        }
        return holder;
    }
}
