/*
 * Abstract data-binding base for a layout with a NestedScrollView, a RecyclerView, several
 * TextViews and two LinearLayout rows. It keeps final references to the views a subclass needs and
 * declares four bindable variables: a BaseRecyclerAdapter, a ReadEndActivity.BookShelfClickProxy,
 * a SnapHelper and a ReadBottomViewModel. The constructor receives the views found in the layout
 * and hands the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import adapter.BaseRecyclerAdapter;
import app.reader.dialog.ReadBottomViewModel;

import com.garrivio.novelenders.ui.reads.ReadEndActivity;
import com.garrivio.novelenders.widget.ShadowContainer;

public abstract class ReadEndLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView shareView;
    @NonNull
    public final TextView moreView;


    public ReadEndLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , NestedScrollView scrollView
            , AppCompatImageView gzIcon
            , ShadowContainer shadowContainer
            , RecyclerView recyclerView
            , TextView headerView
            , TextView titleView
            , LinearLayout footerLayout
            , TextView priceView
            , TextView subtitleView
            , TextView tipView
            , LinearLayout bottomLayout
            , TextView shareView
            , TextView moreView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.tipView = tipView;
        this.bottomLayout = bottomLayout;
        this.shareView = shareView;
        this.moreView = moreView;
    }

    /**
     * These variables are public and not final. A subclass sets them and runs the bindings that
     * read them.
     */
    @Bindable
    public BaseRecyclerAdapter mChapterHeader;
    @Bindable
    public ReadEndActivity.BookShelfClickProxy mPresenter;
    @Bindable
    public SnapHelper mSnapHelper;
    @Bindable
    public ReadBottomViewModel mListener;

}
