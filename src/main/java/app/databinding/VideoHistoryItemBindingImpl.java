/*
 * Binds a VideoHistoryBean onto a history row. The video image goes to coverView and the name to
 * countView, and the sort id and sort number are formatted into the current and updated strings of
 * timeView and updateView. The bean's isShelf ObservableInt is watched through listener slot 0, so
 * a change to it re-runs only the nameView visibility, which is INVISIBLE while the value is 1.
 * Bit 0x1 marks a shelf change, 0x2 a new bean and 0x4 a full invalidation.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.VideoHistoryBean;

public class VideoHistoryItemBindingImpl extends VideoHistoryItemBinding {

    public long mDirtyFlags = -1L;

    public VideoHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private VideoHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot used for isShelf. Views come
        // from 6 mapped slots, with the root at 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.coverView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.updateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVideoHistory(@Nullable VideoHistoryBean VideoHistory) {
        this.videoHistory = VideoHistory;
        synchronized (this) {
            // Bit 0x2 passes both the 0x6 text gate and the 0x7 visibility gate, so a new bean
            // refreshes every bound value except the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoHistoryBean videoHistory = this.videoHistory;
        int nameViewVisibility = 0;
        String currentText;
        String updatedText;
        String videoHistoryVideoImg;
        String videoHistoryVideoName;
        if ((dirtyFlags & 0x7L) != 0) {
            boolean isShelved;
            // Bean fields are read only for a new bean or a full invalidation. A shelf-only pass
            // (0x1) leaves the texts and image null, and the 0x6 setters below skip them.
            if ((dirtyFlags & 0x6L) != 0) {
                Integer videoHistorySortId;
                Integer videoHistorySortNum;
                if (videoHistory != null) {
                    videoHistoryVideoImg = videoHistory.getVideoImg();
                    videoHistorySortId = videoHistory.getSortId();
                    videoHistoryVideoName = videoHistory.getVideoName();
                    videoHistorySortNum = videoHistory.getSortNum();
                } else {
                    videoHistoryVideoImg = null;
                    videoHistorySortId = null;
                    videoHistoryVideoName = null;
                    videoHistorySortNum = null;
                }
                // A null bean passes null format arguments to both strings.
                currentText = timeView.getResources().getString(R.string.video_my_current, videoHistorySortId);
                updatedText = updateView.getResources().getString(R.string.video_my_updated, videoHistorySortNum);
            } else {
                currentText = null;
                updatedText = null;
                videoHistoryVideoImg = null;
                videoHistoryVideoName = null;
            }

            // read videoHistory.isShelf()
            ObservableInt videoHistoryIsShelf = null;
            if (videoHistory != null) {
                videoHistoryIsShelf = videoHistory.isShelf();
            }
            // Re-registering on every pass moves the listener to the current bean's ObservableInt.
            // With a null bean, the slot is left with nothing to watch.
            updateRegistration(0, videoHistoryIsShelf);

            // A null observable counts as 0. For example, a value of 1 makes nameView INVISIBLE,
            // while 0 or 2 keeps the initial 0, which equals View.VISIBLE.
            isShelved = (videoHistoryIsShelf != null ? videoHistoryIsShelf.get() : 0) == 1;
            if ((dirtyFlags & 0x7L) != 0) {
                if (isShelved) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // shelved videos hide the name view
            if (isShelved) {
                nameViewVisibility = View.INVISIBLE;
            }
        } else {
            videoHistoryVideoName = null;
            currentText = null;
            updatedText = null;
            videoHistoryVideoImg = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapters.loadBookImage(this.coverView, videoHistoryVideoImg);
            TextViewBindingAdapter.setText(this.timeView, currentText);
            TextViewBindingAdapter.setText(this.countView, videoHistoryVideoName);
            TextViewBindingAdapter.setText(this.updateView, updatedText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nameView.setVisibility(nameViewVisibility);
        }
        // The nameView background is applied only on full invalidation, never on a bean or shelf
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.nameView, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 30, 0, 0, 0, 0, -553214, -702140, 0, 0, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registration this binding makes.
        if (localFieldId != 0) {
            return false;
        }
        ObservableInt videoHistoryIsShelf = (ObservableInt) object;
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            // Returning true makes ViewDataBinding request a rebind, and the 0x1 bit limits that
            // pass to the visibility path.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean id is accepted; other ids return false.
        if (BR.bean == variableId) {
            setVideoHistory((VideoHistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
