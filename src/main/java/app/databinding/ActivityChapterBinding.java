/*
 * Declares the bound views and variables of a chapter list screen: an included toolbar binding, a
 * RecyclerView, and a BookInfoViewState and ChapterPresenter marked @Bindable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookInfoViewState;
import app.databinding.ChapterPresenter;

public abstract class ActivityChapterBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding headerView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public BookInfoViewState listModel;
    @Bindable
    public ChapterPresenter presenter;

    /**
     * The two views come from the inflated layout and stay fixed for the binding's life; the two
     * bindable variables are left null here.
     */
    public ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ToolbarBinding headerView,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

}
