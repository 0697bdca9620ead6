/*
 * Binds a DiscoverBean onto a rating card: a cover image, a text view, the score text and a fixed
 * background on an inner layout. setDiscover, which setVariable also calls for the item id, stores
 * the bean, sets dirty bit 0 and requests a rebind. executeBindings reads the bean's URL, name and
 * description when bit 0 or the full bit is set, and applies the background only on full
 * invalidation. The constructor maps 11 views, clears their lookup tags and ends with
 * invalidateAll, so the first pass applies both parts.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverRatingItemBinding extends DiscoverRatingBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   // bit 0: discover, bit 1: full invalidation
   public long dirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout mboundView1;
   @NonNull
   public final TextView mboundView4;

   static {
      viewIdMap.put(R.id.ivStar1, 5);
      viewIdMap.put(R.id.ivStar2, 6);
      viewIdMap.put(R.id.ivStar3, 7);
      viewIdMap.put(R.id.ivStar4, 8);
      viewIdMap.put(R.id.ivStar5, 9);
      viewIdMap.put(R.id.starFlow, 10);
   }

   public DiscoverRatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 11 slots: slots 0 to 4 come from tagged views (root, inner layout, cover, score text,
      // description text), and slots 5 to 10 come from viewIdMap.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
   }

   private DiscoverRatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the cover, slot 3 the score text, slots 5 to 9 the stars and slot 10 the Flow.
      super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (Flow) bindings[10], (TextView) bindings[3]);
      this.coverImage.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView1 = (ConstraintLayout) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView4 = (TextView) bindings[4];
      this.mboundView4.setTag(null);
      this.scoreText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setDiscover(@Nullable DiscoverBean discover) {
      // The field is written before the lock is taken, so a later executeBindings, which takes the
      // same lock, sees the new bean along with the flag.
      this.discover = discover;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so only setters trigger rebinding.
      return false;
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DiscoverBean discover = this.discover;
      // Mask 3 means the bean changed or a full rebind is pending; right after construction, dirty
      // is 2, so the texts are still written.
      long discoverDirty = dirty & 3L;
      String bookUrl;
      String bookName;
      String description;
      // With a null bean, all three values stay null.
      if (discoverDirty != 0L && discover != null) {
         bookUrl = discover.getBookUrl();
         bookName = discover.getBookName();
         description = discover.getDescription();
      } else {
         description = null;
         bookUrl = null;
         bookName = null;
      }

      // The views are written whenever the mask matches, even if the bean is null, so clearing the
      // bean passes nulls instead of leaving the old values.
      if (discoverDirty != 0L) {
         ImageBindingAdapters.loadImage(this.coverImage, bookUrl, null, null);
         TextViewBindingAdapter.setText(this.mboundView4, description);
         TextViewBindingAdapter.setText(this.scoreText, bookName);
      }

      // the background is constant, so it is only applied on full invalidation
      if ((dirty & 2L) != 0L) {
         ThemeBindingAdapters.setBackgroundStates(this.mboundView1, -657673, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Only the full bit is set; mask 3 in executeBindings already includes it, so the bean
         // views are refreshed too.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Any other id returns false, and the variable is ignored.
      if (BR.item == variableId) {
         this.setDiscover((DiscoverBean) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
