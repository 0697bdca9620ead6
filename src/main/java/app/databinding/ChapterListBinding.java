/*
 * Abstract binding holder for a layout with a cover image, a RecyclerView and two text views, plus
 * four bindable inputs: an adapter, a view model, a gift listener and a chapter bean. The
 * constructor passes the component, root and local field count to ViewDataBinding and then stores
 * the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel;

import app.reader.dialog.GiftBottomSheet;
import adapter.BaseRecyclerAdapter;

public abstract class ChapterListBinding extends ViewDataBinding {

    public abstract void setListState(@Nullable GiftBottomSheet.GiftListener listState);

    public abstract void setHeader(@Nullable BaseRecyclerAdapter header);

    public abstract void setChapter(@Nullable ChapterContenBean chapter);

    public abstract void setViewModel(@Nullable TopupFansViewModel viewModel);

    @Bindable
    public BaseRecyclerAdapter header;

    @Bindable
    public TopupFansViewModel viewModel;

    @Bindable
    public GiftBottomSheet.GiftListener listState;

    @Bindable
    public ChapterContenBean chapter;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RecyclerView rvChapters;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;

    public ChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover,
            RecyclerView rvChapters, TextView tvTitle, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.rvChapters = rvChapters;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }
}
