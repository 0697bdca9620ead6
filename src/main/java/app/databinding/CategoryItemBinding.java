/*
 * Abstract binding for one category list item: it holds the item's image view and a bindable
 * category object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.CategoryBean;

public abstract class CategoryItemBinding extends ViewDataBinding {

  @Bindable
  public CategoryBean category;
  @NonNull
  public final ImageView categoryImage;

  public CategoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView categoryImage) {
    super(bindingComponent, root, localFieldCount);
    this.categoryImage = categoryImage;
  }

  /**
   * Accepts null, as the annotation allows; a concrete subclass supplies the body.
   */
  public abstract void setCategory(@Nullable CategoryBean category);

}
