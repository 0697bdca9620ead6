/*
 * Recycler view holder that only passes its item view to the base ViewHolder and keeps no extra
 * fields.
 */
package adapter3;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        new SparseArray<>();

    }
}
