/*
 * Binds a layout of one frame and one text view that has no variables. Its only work is a fixed
 * background style set on the text view. The constructor maps the two views, clears their tags and
 * calls invalidateAll, so the first executeBindings pass applies that style.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ThemeBindingAdapters;

public class FrameTextBinding extends SingleTextBinding {

  /**
   * Starts at -1, and the constructor's invalidateAll narrows it to bit 0x1. Any nonzero value
   * makes hasPendingBindings report true.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final FrameLayout rootFrame;

  public FrameTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.textView.setTag(null);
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets this bit, so the style is set on construction and again only on each
    // explicit full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
        ThemeBindingAdapters.setBackgroundStates(this.textView, 0, 0, 0, 0, 0, 0, -12490, 0.0F, 0, 22, 0, 0, 0, 0, -787, -4161, 0, 0, null);
    }
  }
}
