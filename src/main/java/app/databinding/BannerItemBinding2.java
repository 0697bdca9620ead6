/*
 * Binds one banner item by loading the bean's image URL into an image view. The constructor finds
 * the root layout and the image view, then marks everything dirty. setBanner, or setVariable with
 * BR.item, stores the bean and sets a dirty bit. executeBindings then reads the URL and passes it
 * to ImageBindingAdapters.loadImage. The setters and executeBindings share the dirty bits under
 * the object's lock.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrivio.novelenders.pojo.BannerBean;

import bindingadapters.ImageBindingAdapters;

public class BannerItemBinding2 extends BannerItemBinding {

    /**
     * 绑定控制
     */
    public long mDirtyFlags = -1;
    public BannerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root ConstraintLayout and slot 1
        // the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private BannerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setBanner call that
            // arrives during a pass sets its bit again and schedules a new pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerBean banner = this.mBanner;
        String bannerRecomImgImage = null;

        // Bit 0x1 from setBanner and bit 0x2 from invalidateAll both fall inside mask 0x3, so
        // either one reloads the image. With a null banner the URL passed on stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (banner != null) {
                // read banner.img
                bannerRecomImgImage = banner.getImg();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImage(this.imageView, bannerRecomImgImage, null, null);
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
        // Only BR.item is accepted. Any other id returns false, so the caller learns this layout
        // has no such variable.
        if (BR.item == variableId) {
            setBanner((BannerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setBanner(@Nullable BannerBean banner) {
        this.mBanner = banner;
        synchronized(this) {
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
