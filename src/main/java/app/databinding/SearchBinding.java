/*
 * Abstract binding for a search screen: it exposes the screen's views as final fields and four
 * bindable variables for a concrete subclass to bind, namely a click listener, a SearchFragment
 * holder, a recycler adapter and the SearchViewModel. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores view references. Nothing here reads or
 * observes the variables; binding them to the views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import adapter.BaseRecyclerAdapter;

public abstract class SearchBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener clickHandler;

    @Bindable
    public SearchFragment.SearchFragmentHolder searchHandler;

    @Bindable
    public BaseRecyclerAdapter adapter;

    @Bindable
    public SearchViewModel searchViewModel;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    /**
     * The super call must come first in Java; the view references are then stored in the final
     * fields of the same names.
     */
    public SearchBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup tagGroup, LinearLayout container, ConstraintLayout contentLayout, EditText searchInput, Group searchIcon, ImageView leadingIcon, ImageView clearButton, ImageView backButton, ImageView closeButton, ImageView trailingIcon, ConstraintLayout emptyLayout, RecyclerView resultList, TextView labelText, TextView titleText, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.tagGroup = tagGroup;
        this.container = container;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.leadingIcon = leadingIcon;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.emptyLayout = emptyLayout;
        this.resultList = resultList;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}
