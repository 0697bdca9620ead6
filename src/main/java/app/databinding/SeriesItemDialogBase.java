package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the two-button message dialog: title, content, the left, right and centre
 * buttons and the two divider lines between them.
 */
public abstract class SeriesItemDialogBase extends ViewDataBinding {
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    public SeriesItemDialogBase(Object bindingComponent, View root, int localFieldCount, View line1, View line2,
            TextView tvCenter, TextView tvContent, TextView tvLeft, TextView tvRight, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.line1 = line1;
        this.line2 = line2;
        this.tvCenter = tvCenter;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
