/*
 * Abstract base binding that holds a tabbed list layout's views: an icon, a RecyclerView, a
 * TabLayout and three text views. A concrete subclass supplies them from its mapped bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabListBinding extends ViewDataBinding {
  public static final int DEFAULT_TAB = 0;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView moreView;

  /**
   * Each view is stored in a final field, so the references stay fixed for the life of the
   * binding; the first three arguments go straight to ViewDataBinding.
   */
  public TabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView contentList, TabLayout tabLayout, TextView titleView,
      TextView subtitleView, TextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentList = contentList;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.moreView = moreView;
  }
}
