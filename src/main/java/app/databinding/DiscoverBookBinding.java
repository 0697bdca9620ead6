/*
 * Abstract data-binding base for a book card with four text views for name, author, category and
 * description, plus a bindable DiscoverBean. A subclass passes in the inflated views and does the
 * actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverBookBinding extends ViewDataBinding {
   @NonNull
   public final TextView tvAuthor;
   @NonNull
   public final TextView tvBookName;
   @NonNull
   public final TextView tvCategory;
   @NonNull
   public final TextView tvDescription;
   /**
    * No setter is declared here, so this field is assigned directly.
    */
   @Bindable
   public DiscoverBean discover;

   public DiscoverBookBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBookName, TextView tvAuthor, TextView tvSubtitle, TextView tvDescription, TextView tvCategory) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvBookName = tvBookName;
      this.tvAuthor = tvAuthor;
      this.tvDescription = tvDescription;
      this.tvCategory = tvCategory;
   }
}
