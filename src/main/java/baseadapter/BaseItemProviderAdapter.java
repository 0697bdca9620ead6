package baseadapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.base.BaseDataBindingHolder;
import com.garrivio.novelenders.pojo.ItemTypeProvider;

/**
 * A list of several row kinds: each item's itemType picks the data binding layout registered for
 * it with addItemType, and every holder is a BaseDataBindingHolder.
 */
public abstract class BaseItemProviderAdapter<T extends ItemTypeProvider> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseItemProviderAdapter() {
        super(0, null);
    }

    public void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    /**
     * An item type that was never registered has no layout, and inflating it throws.
     */
    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalArgumentException("No layout for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new BaseDataBindingHolder<>(view);
    }
}
