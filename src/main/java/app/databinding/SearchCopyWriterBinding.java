/*
 * Binds a SearchCopyWriterBean and a page number onto two text views. Each setter stores its
 * value, sets its own dirty bit and requests a rebind; setVariable sends the item id to the bean
 * setter and the index id to the page setter. executeBindings takes and clears the flags, then
 * updates the content text from the page number and the author text from the bean. Each update
 * runs only when its own bit or the full bit is set, so changing one value leaves the other view
 * alone.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.pojo.SearchCopyWriterBean;

public class SearchCopyWriterBinding extends SearchCopyWriterBinding2 {
   // bit 0: copyWriter, bit 1: pageNumber, bit 2: full invalidation
   public long dirtyFlags = -1L;

   public SearchCopyWriterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 3 slots: 0 is the root layout, 1 the content text and 2 the author text.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private SearchCopyWriterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.contentText.setTag(null);
      this.authorText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setCopyWriter(@Nullable SearchCopyWriterBean copyWriter) {
      // The field is written before the flag, and the lock hand-off makes it visible to
      // executeBindings.
      this.copyWriter = copyWriter;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public void setPageNumber(@Nullable Integer pageNumber) {
      this.pageNumber = pageNumber;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SearchCopyWriterBean copyWriter = this.copyWriter;
      Integer pageNumber = this.pageNumber;
      String pageText = null;
      // Mask 5 is bit 0 (bean) or bit 2 (full).
      long copyWriterDirty = dirty & 5L;
      // A null bean yields null author text.
      String copyWriterText = copyWriterDirty != 0L && copyWriter != null ? copyWriter.getCopyWriter() : null;
      // Mask 6 is bit 1 (page) or bit 2 (full).
      long pageDirty = dirty & 6L;
      if (pageDirty != 0L) {
         // String concatenation turns 3 into "3"; a null Integer becomes the text "null".
         pageText = "" + pageNumber;
      }

      if (pageDirty != 0L) {
         TextViewBindingAdapter.setText(this.contentText, pageText);
      }

      if (copyWriterDirty != 0L) {
         TextViewBindingAdapter.setText(this.authorText, copyWriterText);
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
         // On the first pass after construction, both masks match, so both views are written even
         // if neither setter was called.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (BR.item == variableId) {
         this.setCopyWriter((SearchCopyWriterBean) variable);
         handled = true;
      } else if (BR.index == variableId) {
         // A value that is not an Integer throws ClassCastException.
         this.setPageNumber((Integer) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
