/*
 * Abstract binding for a video expense row: it stores four text views from its constructor and
 * exposes a bindable VideoExpenseBean item for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.video.VideoExpenseBean;

public abstract class VideoExpenseItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView nameText;

    @Bindable

    public VideoExpenseBean item;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView noteText;

    static {
        DEFAULT_VALUE = 0;
    }

public VideoExpenseItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView nameText, TextView dateText, TextView amountText, TextView noteText) {
                super(bindingComponent,root,localFieldCount);
this.nameText=nameText;
this.dateText=dateText;
this.amountText=amountText;
this.noteText=noteText;
   }

/**
 * Concrete subclasses bind the given expense record, which may be null, to the row's four text
 * views.
 */
public abstract void setItem(@Nullable VideoExpenseBean item);

}
