/*
 * Abstract binding base for a title row: a TextView between two line views, with a bindable
 * WelfareTitle for the layout to read, all views supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.welfare.WelfareTitle;

public abstract class WelfareTitleBinding extends ViewDataBinding {

    @NonNull
    public final View leftLine;

    @NonNull
    public final View rightLine;

    @NonNull
    public final TextView titleText;

    @Bindable
    public WelfareTitle mWelfareTitle;

    public WelfareTitleBinding(Object obj, View view, int i, View view2, View view3, TextView textView) {
        super(obj, view, i);
        this.leftLine = view2;
        this.rightLine = view3;
        this.titleText = textView;
    }
}
