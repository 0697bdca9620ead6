/*
 * Binds a two-option choice item whose only bindings are fixed background styles on four container
 * views. No variables or observed fields exist, so the single dirty bit set at construction causes
 * one styling pass. After that, executeBindings has nothing to do unless invalidateAll is called
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;

public class ItemChoiceBinding extends ItemBaseBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds;

  static {
			// Views with ids but no bindings take slots 5 to 10; slots 1 to 4 are views that have
			// binding expressions.
			sViewsWithIds = new SparseIntArray();
			sViewsWithIds.put(R.id.tv1, 5);
			sViewsWithIds.put(R.id.tv2, 6);
			sViewsWithIds.put(R.id.iv1, 7);
			sViewsWithIds.put(R.id.iv2, 8);
			sViewsWithIds.put(R.id.tv3, 9);
			sViewsWithIds.put(R.id.cbIgnore, 10);
	}

	public long mDirtyFlags = -1L;

	public ItemChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
			// Eleven slots and no included layouts.
			this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private ItemChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Zero local fields: nothing in this layout is observed, which is why onFieldChange
			// always returns false.
			super(bindingComponent, root, 0, (CheckBox) bindings[10], (ConstraintLayout) bindings[1],
					(ImageView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[3],
					(ConstraintLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6],
					(TextView) bindings[9], (TextView) bindings[4]);
			this.rootLayout.setTag(null);
			this.leftLayout.setTag(null);
			this.rightLayout.setTag(null);
			((LinearLayout) bindings[0]).setTag(null);
			this.statusView.setTag(null);
			setRootTag(root);
			invalidateAll();
	}

	@Override
	public void invalidateAll() {
			synchronized(this) {
					// Bit 0x1 is the only flag and means the constant styling below must be
					// applied.
					mDirtyFlags = 0x1L;
			}
			requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
			synchronized(this) {
					if (mDirtyFlags != 0) {
							return true;
					}
			}
			return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id and stores nothing; executeBindings reads no variables.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
			long dirtyFlags = 0;
			synchronized(this) {
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
			}
			// The first pass after construction applies the styles; later passes skip them unless
			// invalidateAll is called again.
			if ((dirtyFlags & 0x1L) != 0) {
					ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
					ThemeBindingAdapters.setBackgroundStates(this.leftLayout, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0F, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
					ThemeBindingAdapters.setBackgroundStates(this.rightLayout, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0F, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
					ThemeBindingAdapters.setBackgroundStates(this.statusView, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0F, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
			}
	}
}
