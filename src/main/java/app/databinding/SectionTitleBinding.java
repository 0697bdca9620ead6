/*
 * Concrete binding for a section header row. A SectionTitleBean set through setVariable supplies
 * the title text and a hideArrow flag, which decides whether the arrow view is shown. One dirty
 * bit tracks the bean and one tracks a full refresh, and there are no observable registrations.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.pojo.SectionTitleBean;

public class SectionTitleBinding extends SectionTitleBinding2 {

  /**
   * Bit 0x1 means a new section bean and 0x2 means a full refresh; -1 keeps everything pending
   * until the constructor runs invalidateAll.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView arrowView;

  public SectionTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three tagged views: the root layout at 0, the title at 1 and the arrow at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private SectionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange always returning false.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.arrowView = (android.widget.TextView) bindings[2];
    this.arrowView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask, so a full refresh rebinds the title and the arrow.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // The bean is stored directly here, with no separate setter call, then marked dirty and
      // scheduled for rebind.
      this.mSection = (SectionTitleBean) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(31);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String sectionTitle = null;
    int sectionHideArrowBooleanVIEWGONEVIEWVISIBLE = 0;
    SectionTitleBean section = this.mSection;
    boolean sectionHideArrow = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null section leaves the title null and hideArrow false, so the arrow stays VISIBLE
        // with empty text.
        if (section != null) {
          // read section.title
          sectionTitle = section.getTitle();
          // read section.hideArrow
          sectionHideArrow = section.isHideArrow();
        }
      // The flag is inverted: hideArrow true gives GONE and false gives VISIBLE.
      if ((dirtyFlags & 0x3L) != 0) {
        // read section.hideArrow ? View.GONE : View.VISIBLE
        sectionHideArrowBooleanVIEWGONEVIEWVISIBLE = (sectionHideArrow) ? (View.GONE) : (View.VISIBLE);
      }
    }
    // Both views depend on the same bean, so they are updated together under one mask.
    if ((dirtyFlags & 0x3L) != 0) {

      this.arrowView.setVisibility(sectionHideArrowBooleanVIEWGONEVIEWVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sectionTitle);
    }
  }
}
