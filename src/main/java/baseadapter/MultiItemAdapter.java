/*
 * Picks a row layout for each item. getDefItemViewType reports the item's own type, and
 * onCreateDefViewHolder looks that type up among the layouts registered with addItemType.
 */
package baseadapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.pojo.ItemTypeProvider;

/**
 * A BaseRecyclerAdapter whose rows take their layout from the row item's type: each type is
 * registered with its data binding layout by addItemType.
 */
public abstract class MultiItemAdapter<T extends ItemTypeProvider> extends BaseRecyclerAdapter<T> {
    /**
     * Maps item type to layout id; a second addItemType for the same type replaces the first.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter() {
        // Layout 0 is passed because each row's layout comes from its registered type instead.
        super(0);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 doubles as "not registered": a row of type 3 with no layout added for it throws here.
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalArgumentException("No layout registered for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
