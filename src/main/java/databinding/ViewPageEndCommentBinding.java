/*
 * Abstract holder of the page-end strip's two buttons. A subclass supplies the views and its
 * observable field count, which go straight to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.widget.TextViewDrawable;

/**
 * Base of the page-end strip's binding (view_page_end_comment): its comment and gift buttons.
 */
public abstract class ViewPageEndCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextViewDrawable leftBt;

    @NonNull
    public final TextViewDrawable rightBt;

    /**
     * Both buttons are final and set once here.
     */
    public ViewPageEndCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextViewDrawable leftBt, TextViewDrawable rightBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBt = leftBt;
        this.rightBt = rightBt;
    }
}
