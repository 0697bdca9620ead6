/*
 * Holds the single title TextView of a section header layout and a bindable SectionTitleBean; no
 * setter or binding code is declared, so mSection is a plain public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.SectionTitleBean;

abstract public class SectionTitleBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleText;
  // variables
  @Bindable
  public SectionTitleBean mSection;

  public SectionTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
