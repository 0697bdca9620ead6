/*
 * Abstract data-binding holder for a message row: it keeps final references to the row's time,
 * name and content text views, avatar image, content container, root layout and a nested
 * StatusTextBinding, all passed in by the constructor. Two bindable values, a MessageBean and a
 * checked flag, are supplied through abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.MessageBean;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Boxed Boolean, so it stays null until a value is assigned, and setChecked accepts null.
     */
    @Bindable
    public Boolean checked;

    /**
     * Binding of an included layout, held as a child binding rather than as a plain view.
     */
    @NonNull
    public final StatusTextBinding toolbar;

    @Bindable
    public MessageBean message;

    public MessageItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView timeText,
            LinearLayout contentLayout,
            TextView nameText,
            ImageView avatar,
            TextView contentText,
            ConstraintLayout rootLayout,
            StatusTextBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.avatar = avatar;
        this.contentText = contentText;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public abstract void setMessage(@Nullable MessageBean message);

    public abstract void setChecked(@Nullable Boolean checked);
}
