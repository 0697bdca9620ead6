/*
 * Abstract binding holder for a chart list row: an icon and four text views stored as final
 * fields, plus a bindable chartsBean that subclasses set through setChartsBean. The constructor
 * forwards the binding component, root view and observable field count, then stores the views in
 * the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.ChartsBean;

public abstract class ChartItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView chartIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView rankView;

    /**
     * Left null until a subclass assigns it; nothing in this class reads it.
     */
    @Bindable
    public ChartsBean chartsBean;

    public ChartItemBinding2(Object dataBindingComponent, View view, int fieldCount, ImageView imageView,
                             TextView title, TextView subtitle, TextView countView, TextView rankView) {
        super(dataBindingComponent, view, fieldCount);
        this.chartIcon = imageView;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.countView = countView;
        this.rankView = rankView;
    }

    public abstract void setChartsBean(@Nullable ChartsBean chart);
}
