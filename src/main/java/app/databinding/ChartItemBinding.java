/*
 * Binds one ChartsBean to a chart row: a cover image, a rank-change label, a position badge and
 * three text fields. setChartsBean stores the bean, sets bit 0 of dirtyFlags and asks for a
 * rebind. executeBindings later takes a copy of the flags and clears them under the object's lock.
 * It reads every bean property once and writes them to the views only when bit 0 or bit 1 was set.
 * invalidateAll runs at the end of construction and forces that first full pass.
 */
package app.databinding;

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

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChartsBean;

public class ChartItemBinding extends ChartItemBinding2 {
    // bit 0: chartsBean changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView mboundView2;

    public ChartItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 7-slot array from the layout's tagged views, with the root at slot
        // 0. The private constructor then picks the slots apart.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null));
    }

    private ChartItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass gets the icon from slot 3 and the rank label from slot 1, then slots 6, 5
        // and 4. A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(component, view, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);
        // Once a field holds a view, that view's binding tag is reset to null.
        this.chartIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 (the sort badge) is held in this class rather than in the superclass.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rankView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root view. invalidateAll then schedules the first pass, so
        // the views are written even before a bean is set, with a null bean in that case.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChartsBean chartsBean = this.chartsBean;
        // Mask 3 covers bit 0 (bean changed) and bit 1 (full rebind); either one means every view
        // below is rewritten.
        long changed = dirtyFlags & 3L;
        String bookUrl;
        String rankInfo;
        String author;
        String bookName;
        String description;
        int changeRank;
        int sort;
        if(changed != 0L) {
            Integer changeRankValue;
            Integer sortValue;
            // A null bean leaves every string null, and safeUnbox turns both numbers into 0. For
            // example, a null sort Integer becomes 0 and the badge then shows the text "0".
            if(chartsBean != null) {
                bookUrl = chartsBean.getBookUrl();
                changeRankValue = chartsBean.getChangeRank();
                rankInfo = chartsBean.getRankInfo();
                author = chartsBean.getAuthor();
                sortValue = chartsBean.getSort();
                bookName = chartsBean.getBookName();
                description = chartsBean.getDescription();
            }
            else {
                description = null;
                bookUrl = null;
                changeRankValue = null;
                rankInfo = null;
                author = null;
                sortValue = null;
                bookName = null;
            }
            changeRank = ViewDataBinding.safeUnbox(changeRankValue);
            sort = ViewDataBinding.safeUnbox(sortValue);
        }
        else {
            description = null;
            bookUrl = null;
            rankInfo = null;
            author = null;
            bookName = null;
            changeRank = 0;
            sort = 0;
        }
        if(changed != 0L) {
            ImageBindingAdapters.loadCoverImage(this.chartIcon, bookUrl);
            TextView textView = this.rankView;
            // A null or unrecognised rankInfo hides the label; only the exact strings "up", "new"
            // and "down" show it.
            if(rankInfo == null) {
                textView.setVisibility(View.GONE);
            }
            else {
                switch(rankInfo) {
                    // For "up" with changeRank 5, the label shows "5" in green-free default units
                    // of 9 sp, with the up arrow drawn to its left and 3 px of padding between
                    // them.
                    case "up": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getResources()
                                .getDrawable(R.drawable.vc_rank_up_left), null, null, null);
                        textView.setCompoundDrawablePadding(3);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("" + changeRank);
                        textView.setTextSize(9.0f);
                        textView.setTextColor(textView.getResources().getColor(R.color.rank_up_color));
                        break;
                    }
                    case "new": {
                        textView.setVisibility(View.VISIBLE);
                        // Clearing the compound drawables matters because the same view may still
                        // carry an arrow from an earlier "up" or "down" bind.
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        textView.setText("NEW");
                        textView.setTextSize(7.0f);
                        textView.setTextColor(textView.getResources().getColor(R.color.rank_new_color));
                        break;
                    }
                    case "down": {
                        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getResources()
                                .getDrawable(R.drawable.vc_rank_down_left), null, null, null);
                        textView.setCompoundDrawablePadding(3);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("" + changeRank);
                        textView.setTextSize(9.0f);
                        textView.setTextColor(textView.getResources().getColor(R.color.rank_down_color));
                        break;
                    }
                    default: {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
            TextView sortView = this.mboundView2;
            // Positions 1 to 3 get an image badge with empty text. Any other value, such as 7,
            // clears the background to resource 0 and shows "7" as text.
            switch(sort) {
                case 1: {
                    sortView.setText("");
                    sortView.setBackgroundResource(R.mipmap.ic_rank1);
                    break;
                }
                case 2: {
                    sortView.setText("");
                    sortView.setBackgroundResource(R.mipmap.ic_rank2);
                    break;
                }
                case 3: {
                    sortView.setText("");
                    sortView.setBackgroundResource(R.mipmap.ic_rank3);
                    break;
                }
                default: {
                    // Resetting the background removes an image left over from an earlier bind at
                    // position 1, 2 or 3.
                    sortView.setBackgroundResource(0);
                    sortView.setText("" + sort);
                }
            }
            TextViewBindingAdapter.setText(this.subtitleView, author);
            TextViewBindingAdapter.setText(this.countView, description);
            TextViewBindingAdapter.setText(this.titleView, bookName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing it in replaces any pending bit 0. That loses nothing,
            // because mask 3 already treats bit 1 as a full rebind.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0 is set under the same lock executeBindings uses, so it cannot be wiped by a pass that
     * is taking its copy at the same moment. notifyPropertyChanged then reports id 0x1F as changed
     * before the rebind is scheduled.
     */
    @Override
    public void setChartsBean(@Nullable ChartsBean chartsBean) {
        this.chartsBean = chartsBean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x1F);
        super.requestRebind();
    }

    /**
     * Returns true only for id 0x1F, casting the value to ChartsBean. Any other id returns false
     * and leaves the state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(0x1F == variableId) {
            this.setChartsBean(((ChartsBean)variable));
            return true;
        }
        return false;
    }
}
