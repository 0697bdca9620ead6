/*
 * Abstract data-binding holder for a settings screen layout. It keeps final references to a
 * recycler list, an included toolbar binding and two text views, plus three public bindable
 * variables. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.settings.AboutUsFragment;

import adapter.BaseRecyclerAdapter;
import viewmodel.SettingViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {

  @Bindable
  public AboutUsFragment.EmptyPlaceholder aboutUs;
  @Bindable
  public SettingViewModel settingsItem;
  @Bindable
  public BaseRecyclerAdapter viewModel;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView versionText;

  public AboutUsBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
      RecyclerView recyclerView, ToolbarBinding toolbar, TextView titleText, TextView versionText) {
    // The superclass must be set up first, because it sizes its per-slot observer registrations
    // from localFieldCount.
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.versionText = versionText;
  }
}
