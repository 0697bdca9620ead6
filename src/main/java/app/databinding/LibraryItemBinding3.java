/*
 * Binds one library book row: the title text, a cover whose URL goes to loadImage, an AI badge,
 * and a check badge driven by the book's observable checked value. Bit 0x1 marks a change of that
 * checked value, 0x2 a new book from setItem and 0x4 invalidateAll. executeBindings clears these
 * bits and updates only the views that the set bits reach.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.LibraryBean;

public class LibraryItemBinding3 extends LibraryItemBinding {

  @NonNull
  public final TextView aiBadge;

  /**
   * Starts at -1 so every bit reads as set until the constructor's invalidateAll narrows it to
   * 0x4.
   */
  public long dirtyFlags = -1;

  public LibraryItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  /**
   * mapBindings returns five tagged views. Slots 4, 1 and 3 go to the base class, slot 0 is the
   * root and slot 2 is the AI badge. The 1 passed to super is the count of observed fields,
   * matching the single checked observable at local id 0.
   */
  private LibraryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[3]);
    this.badge.setTag(null);
    this.cover.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.aiBadge = (TextView) bindings[2];
    this.aiBadge.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31 is the library variable id, the same id setItem notifies with. Other ids return false
    // so the caller knows the value was not taken.
    if (BR.item == variableId) {
      setItem((LibraryBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LibraryBean Library) {
    this.item = Library;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLibraryChecked((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1; any other id is ignored and returns false.
   */
  private boolean onChangeLibraryChecked(ObservableInt LibraryChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LibraryBean library = this.item;
    String libraryBookName;
    String libraryBookUrl;
    int aiBadgeVisibility;
    Drawable checkDrawable;
    int checkViewVisibility;

    if ((dirtyFlags & 0x7L) != 0) {
        long libraryDirtyFlags = dirtyFlags & 0x6L;
        // Name, URL and AI flag depend only on the book, so they are read when the book changed or
        // on a full rebind. A pass triggered only by the checked value skips them.
        if (libraryDirtyFlags != 0) {
            int libraryIsAI;
            if (library != null) {
                libraryBookName = library.getBookName();
                libraryBookUrl = library.getBookUrl();
                libraryIsAI = library.getIsAI();
            }
            else {
                libraryBookName = null;
                libraryBookUrl = null;
                libraryIsAI = 0;
            }
            boolean isAI = libraryIsAI == 1;
            if (libraryDirtyFlags != 0) {
                dirtyFlags |= isAI ? 0x40L : 0x20L;
            }
            // the AI badge is only shown for AI books
            aiBadgeVisibility = isAI ? View.VISIBLE : View.GONE;
        }
        else {
            // These placeholders are never applied, because the block that uses them needs bit 0x2
            // or 0x4.
            libraryBookName = null;
            libraryBookUrl = null;
            aiBadgeVisibility = View.VISIBLE;
        }

        ObservableInt libraryChecked;
        if (library != null) {
            libraryChecked = library.checked;
        }
        else {
            libraryChecked = null;
        }
        // Re-registering on each pass moves the observer from the previous book's checked value to
        // the current one, or to nothing when the book is null.
        updateRegistration(0, libraryChecked);

        int libraryCheckedValue;
        if (libraryChecked != null) {
            libraryCheckedValue = libraryChecked.get();
        }
        else {
            libraryCheckedValue = 0;
        }

        // 2 means checked, any positive value shows the check box
        boolean isChecked = libraryCheckedValue == 2;
        // For example, 1 shows the badge with ic_library_check, 2 shows it with
        // ic_library_checked, and 0 (also used for a null book) hides it.
        boolean isCheckVisible = libraryCheckedValue > 0;
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= isChecked ? 0x10L : 0x8L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= isCheckVisible ? 0x100L : 0x80L;
        }

        checkDrawable = AppCompatResources.getDrawable(badge.getContext(),
            isChecked ? R.drawable.ic_library_checked : R.drawable.ic_library_check);
        checkViewVisibility = isCheckVisible ? View.VISIBLE : View.GONE;
    }
    else {
        checkDrawable = null;
        libraryBookName = null;
        libraryBookUrl = null;
        checkViewVisibility = View.VISIBLE;
        aiBadgeVisibility = View.VISIBLE;
    }
    // Bit 0x1 alone reaches only this block, so toggling the checked value updates just the check
    // badge.
    if ((dirtyFlags & 0x7L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.badge, checkDrawable);
        this.badge.setVisibility(checkViewVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapters.loadImage(this.cover, libraryBookUrl, null, null);
        this.aiBadge.setVisibility(aiBadgeVisibility);
        TextViewBindingAdapter.setText(this.title, libraryBookName);
    }
    // The AI badge background is fixed, so it is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
        ThemeBindingAdapters.setBackgroundStates(aiBadge, -39875, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
    }
  }
}
