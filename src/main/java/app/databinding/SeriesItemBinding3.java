/*
 * Binds one SeriesBean to a cover image and a title: setSeries stores the bean, sets bit 0x1 and
 * requests a rebind, and executeBindings reads the bean's image URL and video name and applies
 * them. The layout has no observed fields, so onFieldChange always returns false and updates come
 * only through setSeries or invalidateAll.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;

import com.garrivio.novelenders.pojo.video.SeriesBean;

public class SeriesItemBinding3 extends SeriesItemBindingBase {


    /**
     * Bit 0x1 marks a new series and 0x2 a full invalidate. The value is -1 only until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;


    public SeriesItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the cover image, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SeriesItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observable fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.cover.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock so a setSeries during binding schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String seriesVideoName = null;
        String seriesImg = null;
        SeriesBean series = this.series;

        if ((dirtyFlags & 0x3l) != 0) {

                // A null series leaves both strings null, and they are still pushed to the cover
                // and title.
                if (series != null) {
                    // read series.videoName
                    seriesVideoName = series.getVideoName();
                    // read series.img
                    seriesImg = series.getImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {
            ImageBindingAdapters.loadImage(this.cover, seriesImg, null, null);
            TextViewBindingAdapter.setText(this.title, seriesVideoName);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31: series
        if (BR.item == variableId) {
            // BR.item routes to setSeries; any other id returns false.
            setSeries((SeriesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable SeriesBean Series) {
        this.series = Series;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }
}
