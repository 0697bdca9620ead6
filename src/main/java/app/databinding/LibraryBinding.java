/*
 * Abstract data-binding base for a library screen with a RecyclerView, an empty-state view and
 * title, subtitle and count texts. It holds three bindable values: a ShelfViewModel, a
 * BaseBindingAdapter and a LibraryFragment click proxy. Each value has an abstract setter, and the
 * subclass bound to the layout decides how that value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.ShelfViewModel;
import adapter2.BaseBindingAdapter;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

public abstract class LibraryBinding extends ViewDataBinding {
   @NonNull
   public final TextView countText;
   @NonNull
   public final View emptyView;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   /**
    * The bindable fields carry an m prefix and their setters drop it: setCategory writes
    * mCategory, setFilter writes mFilter and setLibrary writes mLibrary.
    */
   @Bindable
   public ShelfViewModel mCategory;
   @Bindable
   public BaseBindingAdapter mFilter;
   @Bindable
   public LibraryFragment.ClickProxy mLibrary;

   /**
    * The views arrive in layout order from the subclass that maps them.
    */
   public LibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, TextView categoryText, TextView titleText, TextView headerText, TextView countText, TextView subtitleText, RecyclerView recyclerView, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emptyView = emptyView;
      this.titleText = titleText;
      this.countText = countText;
      this.subtitleText = subtitleText;
      this.recyclerView = recyclerView;
   }

   public abstract void setCategory(@Nullable ShelfViewModel category);

   public abstract void setLibrary(@Nullable LibraryFragment.ClickProxy library);

   public abstract void setFilter(@Nullable BaseBindingAdapter filter);
}
