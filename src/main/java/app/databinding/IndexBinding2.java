/*
 * Abstract binding for a layout holding an avatar image and a banner image, a recycler list, a
 * "more" text, an empty-state text and an included toolbar kept as its own nested binding. Three
 * bindable fields carry a list adapter, a click proxy and a view model. The constructor only
 * stores the views it is given and leaves all binding work to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.index.IndexFragment;

import app.index.IndexAdapter;
import app.index.IndexViewModel;

public abstract class IndexBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  public IndexAdapter indexAdapter;

  @Bindable
  public IndexFragment.ClickProxy indexState;

  @Bindable
  public IndexViewModel rankState;

  public IndexBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView bannerView, RecyclerView listView,
      ToolbarBinding toolbarBinding, TextView moreView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bannerView = bannerView;
    this.listView = listView;
    this.toolbarBinding = toolbarBinding;
    this.moreView = moreView;
    this.emptyView = emptyView;
  }
}
