/*
 * Concrete binding for the discover item. Callers set a DiscoverBean through setVariable or
 * setDiscover. Each set marks a dirty bit and requests a rebind. executeBindings then reads the
 * cover URL and two integer flags and pushes them into the image loader and into the visibility of
 * the arrow and the badge. A separate bit set by invalidateAll also applies a fixed background
 * style to the badge once.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.pojo.DiscoverBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class DiscoverItemBindingImpl2 extends DiscoverItemBinding3 {

  /**
   * Bit 0x1 means the discover bean changed and bit 0x2 means a full refresh. The starting value
   * of -1 marks every bit as pending until the constructor's invalidateAll resets it.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView badgeView;

  public DiscoverItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the four tagged views of the layout with no included layouts and no id lookup table.
    // Index 0 is the root layout and indices 1 to 3 are the views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private DiscoverItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[3]);
    this.coverImage.setTag(null);
    this.arrowImage.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.badgeView = (android.widget.TextView) bindings[2];
    this.badgeView.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This sets only 0x2, but 0x2 still falls inside the 0x3 mask, so a full pass also rebinds
      // the bean-derived values.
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
    // Only BR.item is accepted; any other id returns false so the caller knows the variable is not
    // part of this layout.
    if (BR.item == variableId) {
      setDiscover((DiscoverBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDiscover(@Nullable DiscoverBean discover) {
    this.discover = discover;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a set that happens during binding adds a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int discoverIsErotica = 0;
    boolean discoverBooleanTrue = false;
    java.lang.String discoverCoverUrl = null;
    int discoverIsErotica1 = 0;
    int discoverIsAIInt1 = 0;
    DiscoverBean discover = this.discover;
    boolean discoverIsAIInt1_0 = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // If discover is null, the URL stays null and both flags stay 0, so the arrow and the
        // badge both end up GONE.
        if (discover != null) {
          // read discover.bookUrl
          discoverCoverUrl = discover.getBookUrl();
          // read discover.isErotica
          discoverIsErotica = discover.getIsErotica();
          // read discover.isAI
          discoverIsAIInt1 = discover.getIsAI();
        }

        // read discover.isErotica==1
        discoverBooleanTrue = (discoverIsErotica==1);
        // read discover.isAI==1
        discoverIsAIInt1_0 = (discoverIsAIInt1==1);
      // Example: isErotica 1 gives VISIBLE for the arrow; any other value, such as 0 or 2, gives
      // GONE.
      if ((dirtyFlags & 0x3L) != 0) {
        // read discover.isErotica==1 ? View.VISIBLE : View.GONE
        discoverIsErotica1 = ((discoverBooleanTrue) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // read discover.isAI==1 ? View.VISIBLE : View.GONE
        discoverIsAIInt1 = ((discoverIsAIInt1_0) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapters.loadCoverImage(this.coverImage, discoverCoverUrl);
      this.arrowImage.setVisibility(discoverIsErotica1);
      this.badgeView.setVisibility(discoverIsAIInt1);
    }
    // Only a full refresh sets 0x2, so the badge background is applied at first bind and on
    // invalidateAll, not on every setDiscover.
    if ((dirtyFlags & 0x2L) != 0) {

      ThemeBindingAdapters.setBackgroundStates(this.badgeView, 0xffff643d, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
    }
  }
}
