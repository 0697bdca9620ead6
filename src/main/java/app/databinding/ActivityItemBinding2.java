/*
 * Binds an ActivityBean to a card layout: a cover image loaded with Glide, three text views, and
 * themed backgrounds on the root and subtitle views. Setting the bean sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings takes a snapshot of the flags
 * and clears them under the object lock, then updates only the view groups whose mask matches. The
 * bean's name, desc and btnName go to priceText, titleText and subtitleText in that order.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ThemeBindingAdapters;
import image.ImageOptions;
import app.notification.DensityUtil;
import imagetransform.CenterCropTransform;
import app.transforms.RoundedCornersTransform;

import com.bumptech.glide.Glide;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;

public class ActivityItemBinding2 extends ActivityItemBinding {
    
    /**
     * Maps R.id.clText to binding slot 5, which the private constructor casts to ConstraintLayout
     * and hands to the superclass; slots 0 to 4 are found by mapBindings without this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the activity bean changed and bit 2 means a full invalidation; the -1 start is
     * overwritten by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityItemBinding2(@Nullable DataBindingComponent parent, @NonNull View view) {
        // mapBindings fills a six-slot array from the inflated view, which the private constructor
        // then unpacks by index.
        this(parent, view, mapBindings(parent, view, 6, null, sViewsWithIds));
    }

    /**
     * Tags are cleared only after the superclass has stored the views, and invalidateAll runs
     * last, so the first binding pass sees every view in place.
     */
    private ActivityItemBinding2(@Nullable DataBindingComponent parent, @NonNull View view, Object[] bindings) {
        super(parent, view, 0, (ConstraintLayout) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        coverImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        priceText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable ActivityBean activityBean) {
        this.activity = activityBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 31 must stay equal to the id accepted in setVariable.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String name;
        String desc;
        String btnName;
        // img alone starts as null because the branch below assigns it only when a bean is
        // present.
        String img = null;
        synchronized (this) {
            j = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass sets fresh bits and
            // triggers another pass, rather than being lost.
            mDirtyFlags = 0L;
        }
        ActivityBean activityBean = this.activity;
        // Mask 3 covers bits 1 and 2, so a full invalidation also reloads the bean; a null bean
        // leaves name, desc, btnName and img null, which clears the texts.
        if ((j & 3L) != 0 && activityBean != null) {
            name = activityBean.getName();
            desc = activityBean.getDesc();
            img = activityBean.getImg();
            btnName = activityBean.getBtnName();
        } else {
            name = null;
            desc = null;
            btnName = null;
        }
        if ((j & 3L) != 0) {
            // 16dp is converted to pixels once per pass and used for the two top corners only.
            float radius = DensityUtil.dpToPx(16.0f);
            // center crop with only the top corners rounded
            ImageOptions options = ((ImageOptions) new ImageOptions().transform(new CenterCropTransform(), new RoundedCornersTransform(radius, radius, 0.0f, 0.0f))).placeholder(R.drawable.shape_activity_placeholder);
            Glide.with(coverImage.getContext()).load(img).apply(options).into(coverImage);
            TextViewBindingAdapter.setText(priceText, name);
            TextViewBindingAdapter.setText(titleText, desc);
            TextViewBindingAdapter.setText(subtitleText, btnName);
        }
        // Bit 2 is set only by invalidateAll, so this styling, which does not depend on the bean,
        // runs on full invalidations and not on plain bean changes.
        if ((j & 2L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(subtitleText, -1, 0, 0, 0, 0, 0, -300744, 1.0f, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping a pending bit 1, but bit 2 still passes the
            // mask of 3, so the bean is rebound anyway.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object o) {
        boolean handled;
        // Id 31 must match the id notified in setActivity.
        if (31 == index) {
            this.setActivity((ActivityBean)o);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The superclass is given 0 observable fields, so no field change can reach here and false
        // is always returned.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clText, 5);
    }


}
