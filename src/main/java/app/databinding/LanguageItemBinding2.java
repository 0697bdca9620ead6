package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.LanguageBean;

public abstract class LanguageItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @Bindable
  public LanguageBean mLanguage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subText;

  /**
   * Abstract binding for a language list item: a check icon, a name and a subtext. setLanguage in
   * the subclass is what pushes a LanguageBean onto these views.
   */
  public LanguageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, TextView nameText, TextView subText, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.nameText = nameText;
    this.subText = subText;
  }

  public abstract void setLanguage(@Nullable LanguageBean language);
}
