/*
 * Declares an abstract data-binding base that keeps four text views and a RecyclerView handed in
 * by a concrete subclass. It exposes three bindable variables for layout expressions: one
 * DiscoverBean, a list of DiscoverBean items and a BaseBindingAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.BaseBindingAdapter;

import com.garrivio.novelenders.pojo.DiscoverBean;

import java.util.List;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {

    @Bindable
    public DiscoverBean discoverBean;

    @Bindable
    public List<DiscoverBean> discoverItems;

    @Bindable
    public BaseBindingAdapter adapter;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final RecyclerView discoverRecycler;

    /**
     * localFieldCount is passed to ViewDataBinding, which sizes the slots for observed fields; the
     * view arguments fill fields marked NonNull, so they are expected to be found in the inflated
     * layout.
     */
    public FragmentDiscoverBinding(Object object, View view, int localFieldCount,
                                   TextView titleText, TextView subtitleText, TextView labelText,
                                   TextView countText, TextView moreText, RecyclerView discoverRecycler) {
        super(object, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.moreText = moreText;
        this.discoverRecycler = discoverRecycler;
    }
}
