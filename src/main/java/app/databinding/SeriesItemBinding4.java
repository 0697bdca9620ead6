/*
 * Fills one series item from a SeriesBean: a cover image, a thumbnail and two text views. The
 * constructor maps eight view slots, clears their layout tags and marks everything dirty.
 * setSeries, or setVariable with BR.item, stores the bean and sets a dirty bit. executeBindings
 * takes the bits under the lock and reads the name, description and image URL. It then loads the
 * cover through Glide with a blur-and-tint chain, loads the thumbnail through ImageBindingAdapters
 * and sets both texts.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.SeriesBean;

import bindingadapters.ImageBindingAdapters;
import effecttransforms.BlurTransform;
import effecttransforms.ColorOverlayTransform;
import request.ImageRequestOptions;
import imagetransform.CenterCropTransform;
import transform.RoundedCornersTransform;
import app.notification.DensityUtil;
import options.CircleCropOptions;

public class SeriesItemBinding4 extends SeriesItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views referenced only by id get fixed slots 5, 6 and 7 here. mapBindings then places
        // them in the array beside the tagged views in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMore, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tvPlay, 7);
    }

    /**
     * 绑定控制
     */
    public long mDirtyFlags = -1;
    public SeriesItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 is the root layout, 1 to 4 are the bound views, and 5 to 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SeriesItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot 6
        // comes third and slot 3 comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        // Clearing the tags of the bound views and the root removes the markers mapBindings used
        // to find them.
        this.coverImage.setTag(null);
        this.thumbImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesBean series = this.series;
        String seriesDesc = null;
        String seriesImg = null;
        String seriesVideoName = null;

        // Bit 0x1 from setSeries and bit 0x2 from invalidateAll both meet mask 0x3. With a null
        // series, all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (series != null) {
                // read series.videoName
                seriesVideoName = series.getVideoName();
                // read series.desc
                seriesDesc = series.getDescription();
                // read series.img
                seriesImg = series.getImg();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // blurred, tinted cover with rounded corners
            ImageRequestOptions glideConfigBuilderCSetOngoing = ((ImageRequestOptions) new ImageRequestOptions().transforms(new CenterCropTransform(), new BlurTransform(25, 4),
                    new ColorOverlayTransform(0x66000000), new RoundedCornersTransform(DensityUtil.dpToPx(2))))
                    .priority(Priority.HIGH);

            // 0x66000000 is ARGB black at alpha 0x66 (102 of 255, about 40%). A null image clears
            // the cover and the thumbnail, as loadImage with null keeps the old thumbnail.
            if (seriesImg != null) {
                // Glide ties the request to the cover view's context, and into() replaces any
                // earlier request on that same view.
                Glide.with(this.coverImage.getContext())
                        .load(seriesImg)
                        .apply(glideConfigBuilderCSetOngoing)
                        .transition(CircleCropOptions.create())
                        .into(this.coverImage);
            } else {
                this.coverImage.setImageDrawable(null);
                this.thumbImage.setImageDrawable(null);
            }

            ImageBindingAdapters.loadImage(this.thumbImage, seriesImg, null, null);

            // titleText receives the description and subtitleText the video name; both are null
            // when the series is null.
            TextViewBindingAdapter.setText(this.titleText, seriesDesc);
            TextViewBindingAdapter.setText(this.subtitleText, seriesVideoName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setSeries((SeriesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setSeries(@Nullable SeriesBean series) {
        this.series = series;
        synchronized(this) {
            // Only bit 0x1 is OR-ed in, so bits already pending, such as 0x2 from invalidateAll,
            // stay set until the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
