/*
 * Binds a SeriesBean to a list item layout. setVariable accepts only the bean id and calls
 * setSeries, which stores the bean, sets bit 0x1 and asks for a rebind. executeBindings copies and
 * clears the bits, then loads the bean's img into coverImage, its description into titleText and
 * its videoName into priceText. Bit 0x2 marks a full rebind.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.SeriesBean;

import bindingadapters.ImageBindingAdapters;

public class VideoItemBinding extends SeriesItemBinding2 {
    /**
     * Only slot 4 is found by id; slots 0 to 3 are found through binding tags, which the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlay, 4);
    }

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a full invalidation rebinds every view even without a
            // bean change.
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
        if (BR.bean == variableId) {
            setSeries((SeriesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeries(@Nullable SeriesBean Series) {
        this.mSeries = Series;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to the superclass), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock keeps a concurrent setSeries from being
        // lost; its bit lands in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeriesBean series = this.mSeries;
        String seriesDescription = null;
        String seriesImg = null;
        String seriesVideoName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null series all three values stay null and are still passed on, which clears
            // the texts and image.
            if (series != null) {
                // read series.description
                seriesDescription = series.getDescription();
                // read series.img
                seriesImg = series.getImg();
                // read series.videoName
                seriesVideoName = series.getVideoName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadBookImage(this.coverImage, seriesImg);
            TextViewBindingAdapter.setText(this.titleText, seriesDescription);
            TextViewBindingAdapter.setText(this.priceText, seriesVideoName);
        }
    }
}
