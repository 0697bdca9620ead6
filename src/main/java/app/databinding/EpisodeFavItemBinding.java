/*
 * Binds one favourited-episode row: a checkbox, a cover image and three text views are filled from
 * the EpisodeFavBean held in episodeFav. setEpisodeFav, or setVariable with BR.item, stores the
 * bean and marks bit 0x2. A change in the bean's observable checked value arrives through
 * onFieldChange and marks 0x1, and invalidateAll marks 0x4; each of these then requests a rebind.
 * executeBindings takes and clears the accumulated bits under the instance lock and refreshes only
 * the view groups those bits touch: the checkbox group reacts to any of the three bits, and the
 * image and text group only to 0x2 or 0x4.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import com.garrivio.novelenders.R;

import bindingadapters.ImageBindingAdapters;
import ui.statusbar.Intrinsics;

public class EpisodeFavItemBinding extends ItemEpisodeFavBinding {

    /**
     * Maps the play icon's id to slot 6 of the bindings array so mapBindings collects it even
     * though no expression targets it; the base class receives it in the constructor.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPlay, 6);
    }

    public EpisodeFavItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Walks the layout once and collects 7 views into an array whose indices the private
        // constructor relies on; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EpisodeFavItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, matching the single
        // local field id 0 used for episodeFav.checked.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[1], (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Makes sure executeBindings runs at least once, with bit 0x4, even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 alone is enough: both update groups in
                // executeBindings test it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled here; any other id returns false and leaves the
        // binding unchanged.
        if (BR.item == variableId) {
            setEpisodeFav((com.garrivio.novelenders.pojo.video.EpisodeFavBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEpisodeFav(@androidx.annotation.Nullable com.garrivio.novelenders.pojo.video.EpisodeFavBean EpisodeFav) {
        this.episodeFav = EpisodeFav;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every bean property, including the checked
            // observable, which is then registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot given to updateRegistration for episodeFav.checked; any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeFavChecked((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisodeFavChecked(androidx.databinding.ObservableInt EpisodeFavChecked, int fieldId) {
        // Field id 0 is the general change id an ObservableInt reports when it is set, so a new
        // value marks 0x1 and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeFavVideoName = null;
        java.lang.String episodeFavImg = null;
        java.lang.Integer episodeFavEpisodesNum = null;
        int episodeFavCheckedValue = 0;
        java.lang.String episodeFavSortIdTitleTextResourcesGetStringRVideoMyCurrentSortId = null;
        com.garrivio.novelenders.pojo.video.EpisodeFavBean episodeFav = this.episodeFav;
        java.lang.String episodeFavEpisodesNumActionTextResourcesGetStringRVideoMyUpdatedEpisodesNum = null;
        java.lang.Integer episodeFavSortId = null;
        androidx.databinding.ObservableInt episodeFavChecked = null;
        boolean episodeFavCheckedGet2 = false;
        int episodeFavCheckedViewVISIBLEViewGONE = 0;

        // Mask 0x7 covers the checked value, the bean and the full-invalidate bit.
        if ((dirtyFlags & 0x7L) != 0) {

                if (episodeFav != null) {
                    // read episodeFav.checked
                    episodeFavChecked = episodeFav.getChecked();
                }
            // Re-registers slot 0 even when episodeFavChecked is null, which drops the listener on
            // an old bean's observable after the bean is replaced.
            updateRegistration(0, episodeFavChecked);

            // A null bean or a null observable leaves the value at 0, which gives GONE and
            // unchecked.
            if (episodeFavChecked != null) {
                // read episodeFav.checked.get()
                episodeFavCheckedValue = episodeFavChecked.get();
            }

                // read (episodeFav.checked.get())==(2)
                episodeFavCheckedGet2 = (episodeFavCheckedValue)==(2);
                // read (episodeFav.checked.get()) > (0)
                boolean episodeFavCheckedGet0 = (episodeFavCheckedValue) > (0);
            // Bits 0x8 and 0x10 record which branch of the > 0 test was taken, in the local copy
            // of the flags only.
            if((dirtyFlags & 0x7L) != 0) {
                if(episodeFavCheckedGet0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // val episodeFavCheckedViewVISIBLEViewGONE = if ((episodeFav.checked.get()) > (0)) View.VISIBLE else View.GONE

            episodeFavCheckedViewVISIBLEViewGONE = episodeFavCheckedGet0 ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // Mask 0x6 skips this block when only checked changed, so a checkbox toggle does not
        // reload the text and image.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean, sortId and episodesNum stay null, and the two resource strings
                // are still built from them.
                if (episodeFav != null) {
                    // read episodeFav.sortId
                    episodeFavSortId = episodeFav.getSortId();
                    // read episodeFav.episodesNum
                    episodeFavEpisodesNum = episodeFav.getEpisodesNum();
                    // read episodeFav.videoName
                    episodeFavVideoName = episodeFav.getVideoName();
                    // read episodeFav.img
                    episodeFavImg = episodeFav.getImg();
                }

                // read titleText.getResources().getString(R.string.video_my_current, episodeFav.sortId)
                episodeFavSortIdTitleTextResourcesGetStringRVideoMyCurrentSortId = titleText.getResources().getString(R.string.video_my_current, episodeFavSortId);
                // read actionText.getResources().getString(R.string.video_my_updated, episodeFav.episodesNum)
                episodeFavEpisodesNumActionTextResourcesGetStringRVideoMyUpdatedEpisodesNum = actionText.getResources().getString(R.string.video_my_updated, episodeFavEpisodesNum);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility depends on checked > 0 and the checked state on checked == 2. For
            // example, a value of 1 shows an empty box, 2 shows a ticked box, and 0 or below hides
            // it.
            this.checkBox.setVisibility(episodeFavCheckedViewVISIBLEViewGONE);
            Intrinsics.checkNotNullParameter(checkBox, "checkbox");
            checkBox.setChecked(episodeFavCheckedGet2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and the three texts update only for the bean bit or the full-invalidate
            // bit.
            ImageBindingAdapters.loadBookImage(this.imageView, episodeFavImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, episodeFavVideoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episodeFavSortIdTitleTextResourcesGetStringRVideoMyCurrentSortId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, episodeFavEpisodesNumActionTextResourcesGetStringRVideoMyUpdatedEpisodesNum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episodeFav.checked
        flag 1 (0x2L): episodeFav
        flag 2 (0x4L): null
        flag 3 (0x8L): (episodeFav.checked.get()) <= (0)
        flag 4 (0x10L): (episodeFav.checked.get()) > (0)
    flag mapping end*/
}
