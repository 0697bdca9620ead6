/*
 * Abstract data-binding base for a welfare entry layout. A subclass constructor supplies the
 * views, of which five text views are kept as final public fields. It also declares a @Bindable
 * WelfareItem variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.welfare.WelfareItem;

public abstract class WelfareBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView timeText;
    @Bindable
    public WelfareItem welfareItem;

    /**
     * The text views arrive in a fixed order (description, label, reward, status, time) that
     * subclasses must follow.
     */
    public WelfareBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView descText, TextView labelText
        , TextView rewardText, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.labelText = labelText;
        this.rewardText = rewardText;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
