/*
 * Binds a gift row inside a shadow container, reusing BaseItemBinding for the avatar, gift image,
 * description and name views. Its only binding is a fixed background style on the inner layout,
 * applied once after construction. Because it declares no variables and observes nothing, the
 * dirty flag set by invalidateAll is the only thing that triggers that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.widget.ShadowContainer;

import bindingadapters.ThemeBindingAdapters;

public class ItemGiftBinding extends BaseItemBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds;

  static {
			// These four id-only views fill slots 2 to 5; the constructor hands them to
			// BaseItemBinding as its icon, preview, subtitle and value views.
			sViewsWithIds = new SparseIntArray();
			sViewsWithIds.put(R.id.ivAvatar, 2);
			sViewsWithIds.put(R.id.ivGift, 3);
			sViewsWithIds.put(R.id.tvDesc, 4);
			sViewsWithIds.put(R.id.tvName, 5);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
			// Six slots: the root, the inner layout and the four id-only views.
			this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Zero local fields, so no LiveData or observable is ever registered and onFieldChange
			// has nothing to handle.
			super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
					(TextView) bindings[4], (TextView) bindings[5]);
			((ShadowContainer) bindings[0]).setTag(null);
			// Slot 1 is the inner layout that carries the background binding; slot 0 is the shadow
			// container root.
			this.rootLayout = (ConstraintLayout) bindings[1];
			this.rootLayout.setTag(null);
			setRootTag(root);
			invalidateAll();
	}

	@Override
	public void invalidateAll() {
			synchronized(this) {
					// Setting only bit 0x1 is enough because that one bit gates the whole
					// executeBindings body.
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
		// Returns true for any id without storing it.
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
			if ((dirtyFlags & 0x1L) != 0) {
					// Same style call as ItemChoiceBinding's root, except for the tenth argument
					// (9 here instead of 8).
					ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, null);
			}
	}
}
