/*
 * Abstract binding base for a reading screen that holds final references to its views and to four
 * included bindings (toolbarBinding, toolbarIncludeBinding, drawerContentBinding, bottomMenu). It
 * also declares mutable @Bindable fields for click listeners, adapters, state objects and a page
 * index. The constructor passes the component, root and local field count to ViewDataBinding and
 * stores each other argument in the field of the same name; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.widget.read.PageView;

import adapter.BaseRecyclerAdapter;

public abstract class ReadActivityBinding3 extends ViewDataBinding {
  /**
   * Each final view field is assigned once, straight from the constructor argument of the same
   * name, with no null check.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final WelfareBinding2 toolbarBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ReadBinding toolbarIncludeBinding;

  @NonNull
  public final ReadActivityBinding2 drawerContentBinding;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final ReadActivityBinding bottomMenu;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public View.OnClickListener drawerClickListener;

  @Bindable
  public View.OnClickListener pageClickListener;

  @Bindable
  public View.OnClickListener menuClickListener;

  @Bindable
  public BaseRecyclerAdapter viewModel;

  @Bindable
  public ReadActivity.ReadSettingsProxy readActivityState;

  @Bindable
  public ReadChapterViewModel pageState;

  @Bindable
  public Integer pageIndex;

  @Bindable
  public BaseRecyclerAdapter chapterViewModel;

  /**
   * Arguments are stored purely by position, so swapping two views of the same type, such as
   * prevImage and nextImage or two of the TextViews, would still compile but wire the wrong view
   * to the field.
   */
  public ReadActivityBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, WelfareBinding2 toolbarBinding, ConstraintLayout rootLayout,
      ReadBinding toolbarIncludeBinding, ReadActivityBinding2 drawerContentBinding,
      DrawerLayout drawerLayout, ImageView prevImage, ImageView nextImage, ImageView menuImage,
      ImageView backImage, LinearLayout bottomBar, PageView pageView, ProgressBar progressBar,
      RecyclerView drawerList, RecyclerView catalogList, ReadActivityBinding bottomMenu,
      TextView titleText, TextView pageCountText, TextView statusText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields subclasses may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.rootLayout = rootLayout;
    this.toolbarIncludeBinding = toolbarIncludeBinding;
    this.drawerContentBinding = drawerContentBinding;
    this.drawerLayout = drawerLayout;
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.menuImage = menuImage;
    this.backImage = backImage;
    this.bottomBar = bottomBar;
    this.pageView = pageView;
    this.progressBar = progressBar;
    this.drawerList = drawerList;
    this.catalogList = catalogList;
    this.bottomMenu = bottomMenu;
    this.titleText = titleText;
    this.pageCountText = pageCountText;
    this.statusText = statusText;
  }
}
