/*
 * Shows a DiscoverBean held in LiveData, plus an Integer count, in a detail layout that includes
 * two child bindings. The item is observed as local field 0 and the children as fields 1 and 2,
 * and onFieldChange turns their notifications into dirty bits. executeBindings copies and clears
 * the bits and fills the cover image and texts from the bean's url, description and name. It shows
 * closeButton only when count is above 1, applies fixed backgrounds on a full rebind, and then
 * runs both child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward
 * to both children. The bits are 0x1 item, 0x2 infoView, 0x4 listView, 0x8 count and 0x10 full
 * rebind.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.DiscoverBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class DiscoverDetailBinding extends DiscoverBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * rootFrame and backgroundView are declared here rather than in the base class; they come from
     * slots 0 and 2.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final View backgroundView;
    public long dirtyFlags;

    static {
        // Both included layouts sit inside the view in slot 1 and take slots 8 and 9; the 13 slots
        // cover indices 0 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"view_adapter_loading", "view_network_error"},
                new int[] {8, 9},
                new int[] {R.layout.view_adapter_loading, R.layout.view_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.clContent, 11);
        sViewsWithIds.put(R.id.spTop, 12);
    }

    public DiscoverDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DiscoverDetailBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[1], (ImageView) bindings[10], (ImageView) bindings[3], (ItemTitleBinding) bindings[9], (LoadingBaseBinding) bindings[8], (Space) bindings[12], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[4]
        );
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        // Registering the children lets this binding track and run their pending bindings.
        setContainedBinding(this.infoView);
        setContainedBinding(this.listView);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but it falls inside masks 0x11 and 0x18, so texts, image and
                // visibility are all rebound.
                dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also reaches the included layouts.
        listView.invalidateAll();
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either child still has work.
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            SingleLiveEvent<DiscoverBean> discoverEvent = (SingleLiveEvent<DiscoverBean>) variable;
            // Swaps observation to the new LiveData as local field 0, so later value changes
            // arrive through onFieldChange and set 0x1.
            updateLiveDataRegistration(0, discoverEvent);
            this.mDiscoverEvent = discoverEvent;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else if (BR.count == variableId) {
            // count may be null; executeBindings unboxes it with safeUnbox, which turns null into
            // 0 and hides closeButton.
            this.mPosition = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, since LiveData observation in a binding needs a lifecycle
        // owner.
        listView.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscoverEvent((SingleLiveEvent<DiscoverBean>) object, fieldId);
            case 1 :
                return onChangeInfoView((ItemTitleBinding) object, fieldId);
            case 2 :
                return onChangeListView((LoadingBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscoverEvent(SingleLiveEvent<DiscoverBean> DiscoverEvent, int fieldId) {
        // Only fieldId 0 is acted on; any other id is ignored and returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoView(ItemTitleBinding InfoView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListView(LoadingBaseBinding ListView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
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
        LiveData<DiscoverBean> discoverEvent = mDiscoverEvent;
        DiscoverBean discoverEventGetValue = null;
        Integer position = mPosition;
        String discoverEventBookName = null;
        String discoverEventDescription = null;
        String discoverEventBookUrl = null;
        boolean isPositionGreaterThanOne = false;
        int secondaryButtonVisibility = 0;

        // Mask 0x11 is the item bit or the full-rebind bit; a null LiveData or a null value leaves
        // all three strings null, which then clear the views.
        if ((dirtyFlags & 0x11L) != 0) {
                if (discoverEvent != null) {
                    // read discoverEvent.value
                    discoverEventGetValue = discoverEvent.getValue();
                }

                if (discoverEventGetValue != null) {
                    // read discoverEvent.value.bookName
                    discoverEventBookName = discoverEventGetValue.getBookName();
                    // read discoverEvent.value.description
                    discoverEventDescription = discoverEventGetValue.getDescription();
                    // read discoverEvent.value.bookUrl
                    discoverEventBookUrl = discoverEventGetValue.getBookUrl();
                }
        }
        // Mask 0x18 is the count bit or the full-rebind bit; for example, count 3 gives true and
        // View.VISIBLE, while count null unboxes to 0 and gives View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                // read position > 1
                isPositionGreaterThanOne = (ViewDataBinding.safeUnbox(position)) > (1);
            if((dirtyFlags & 0x18L) != 0) {
                if(isPositionGreaterThanOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read position > 1 ? View.VISIBLE : View.GONE
                secondaryButtonVisibility = ((isPositionGreaterThanOne) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageBindingAdapters.loadCoverImage(this.iconView, discoverEventBookUrl);
            TextViewBindingAdapter.setText(this.subtitleText, discoverEventDescription);
            TextViewBindingAdapter.setText(this.titleText, discoverEventBookName);
        }
        // 0x10 is only set by invalidateAll, so the fixed backgrounds are applied on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.backgroundView, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.footerText, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.closeButton, -1, 0, 0, 0, 0, 0, -5590849, 1.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.closeButton.setVisibility(secondaryButtonVisibility);
        }
        // Runs after this binding's own views are set, executing whatever either child has
        // pending.
        executeBindingsOn(listView);
        executeBindingsOn(infoView);
    }
}
