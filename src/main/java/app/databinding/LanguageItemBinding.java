/*
 * Concrete binding for a language list row. A LanguageBean set through setVariable drives three
 * views: the name text, the locale's display language and a check icon. The icon's visibility
 * follows the bean's ObservableBoolean, which is registered in local slot 0. Because of that
 * registration, toggling the selection rebinds only the icon, without calling setLanguage again.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.LanguageBean;

public class LanguageItemBinding extends LanguageItemBinding2 {

  /**
   * Maps the viewGroup id to bindings index 4. That view has no binding tag, so mapBindings finds
   * it by id.
   */
  @Nullable
  public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

  static {
    viewIds.put(R.id.viewGroup, 4);
  }

  /**
   * Bit 0x1 means the selected observable fired, 0x2 means a new language was set, and 0x4 means a
   * full refresh.
   */
  public long dirtyFlags = -1L;

  public LanguageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot used for the selected flag.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
    this.checkIcon.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    this.subText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This sets only 0x4, which lies inside both the 0x7 and 0x6 masks, so a full pass rebinds
      // all three views.
      dirtyFlags = 0x4L;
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
      setLanguage((LanguageBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLanguage(@Nullable LanguageBean language) {
    this.mLanguage = language;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so any other slot is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeLanguageSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLanguageSelected(
      androidx.databinding.ObservableBoolean LanguageSelected, int fieldId) {
    // Field id 0 is the whole-object change that an ObservableBoolean reports when its value is
    // set.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.util.Locale lang = null;
    int languageSelectedBooleanVIEWVISIBLEVIEWGONE = 0;
    androidx.databinding.ObservableBoolean languageSelected = null;
    java.lang.String languageSelecteddispName = null;
    java.lang.String languageSelecteddisplayLang = null;
    LanguageBean language = this.mLanguage;

    if ((dirtyFlags & 0x7L) != 0) {

      // The texts depend only on the bean, so 0x6 excludes bit 0x1, and a selection toggle does
      // not reset the two text views.
      if ((dirtyFlags & 0x6L) != 0) {

        if (language != null) {
          // read language.locale
          lang = language.getLocale();
          // read language.displayName
          languageSelecteddispName = language.getDisplayName();
        }


        // If the bean has no locale, subText gets null while nameText can still show the display
        // name.
        if (lang != null) {
          // read language.locale.displayLanguage
          languageSelecteddisplayLang = lang.getDisplayLanguage();
        }
      }
      if (language != null) {
        // read language.selected
        languageSelected = language.isSelected();
      }

      // Points slot 0 at the current bean's selected observable. With a null bean the registration
      // is dropped, so a replaced bean's flag stops triggering rebinds.
      updateRegistration(0, languageSelected);


      if ((dirtyFlags & 0x7L) != 0) {
        // read language.selected.get()
        languageSelectedBooleanVIEWVISIBLEVIEWGONE = ((languageSelected != null) ? (languageSelected.get()) : (false)) ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.checkIcon.setVisibility(languageSelectedBooleanVIEWVISIBLEVIEWGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, languageSelecteddispName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, languageSelecteddisplayLang);
    }
  }
}
