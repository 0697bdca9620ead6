/*
 * Binds a reading-history row to a ReadingHistoryBean. setItem stores the bean and sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings copies the bean's URL, read time, chapter name, book
 * name and percentage into the cover and four text views. The row background uses fixed arguments
 * and no variable, so it is set only on a full refresh.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReadingHistoryItemBinding3 extends ReadingHistoryItemBinding2  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReadingHistoryItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, located by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ReadingHistoryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so changes inside the bean do not cause a rebind; only a new
        // setItem does.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the item id is recognised; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.garrivio.novelenders.pojo.ReadingHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrivio.novelenders.pojo.ReadingHistoryBean Item) {
        this.mItem = Item;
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivio.novelenders.pojo.ReadingHistoryBean item = mItem;
        int itemReadPercentage = 0;
        java.lang.String itemBookUrl = null;
        java.lang.String itemChaptername = null;
        java.lang.String itemReadPercentageString = null;
        java.lang.String itemReadTime = null;
        java.lang.String itemBookname = null;

        // 0x3 covers a new item or a full refresh; the cover and all four text views are refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the percentage stays 0.
                if (item != null) {
                    itemBookUrl = item.getBookUrl();
                    itemReadTime = item.getReadTime();
                    itemChaptername = item.getChaptername();
                    itemBookname = item.getBookname();
                    itemReadPercentage = item.getReadPercentage();
                }


                // Example: a percentage of 75 gives "75 %", and a null item gives "0 %".
                itemReadPercentageString = itemReadPercentage + " %";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            bindingadapters.ImageBindingAdapters.loadImage(this.coverImage, itemBookUrl, null, null);
            // The read time goes to titleText, the chapter name to dateText, the percentage to
            // amountText and the book name to statusText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemReadTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemChaptername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemReadPercentageString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemBookname);
        }
        // Only invalidateAll sets 0x2, so setItem never repaints the background.
        if ((dirtyFlags & 0x2L) != 0) {

            bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.mboundView0, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
