/*
 * Binds an IndexBean chapter row: the chapter name, a visibility value for ivBack, a divider
 * colour chosen by night mode, and a title colour chosen by current, read and night state. The
 * bean's two ObservableField<Boolean> values are registered as local fields 0 (isNight) and 1
 * (isCurrent). Their change callbacks set dirty bits 1 and 2, setIndex sets bit 4 and
 * invalidateAll sets bit 8. executeBindings takes a snapshot of the flags, registers the fields
 * again for the current bean and uses masks so each view group updates only when its inputs
 * changed. Each pass that touches the title colour queries the read-record DAO synchronously.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.dao.DatabaseHolder;
import app.dao.ReadRecord;

import com.garrivio.novelenders.pojo.IndexBean;

public class ChapterItemBinding2 extends IndexBinding {
    /**
     * Bit 1 means isNight changed, bit 2 isCurrent changed, bit 4 the index bean was replaced, bit
     * 8 a full invalidation; construction leaves it at 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View divider;

    public ChapterItemBinding2(@Nullable DataBindingComponent parent, @NonNull View view) {
        this(parent, view, mapBindings(parent, view, 4, null, null));
    }

    private ChapterItemBinding2(@Nullable DataBindingComponent parent, @NonNull View view, Object[] bindings) {
        // The field count of 2 matches the two ObservableField registrations made in
        // executeBindings.
        super(parent, view, 2, (ImageView) bindings[2], (TextView) bindings[1]);
        ivBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        divider = (View) bindings[3];
        divider.setTag(null);
        tvEmail.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIndex(@Nullable IndexBean index) {
        this.mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Id 31 must match the id handled in setVariable.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IndexBean indexBean = this.mIndex;
        int bookId;
        int dividerColor;
        int lock;
        boolean isNight;
        boolean isCurrent;
        String chaptername;
        int id;
        // Mask 15 is any bit, so the observable registrations follow the current bean whenever
        // anything changed.
        if ((j & 15L) != 0) {
            ObservableField<Boolean> isNightField;
            ObservableField<Boolean> isCurrentField;
            if (indexBean != null) {
                isNightField = indexBean.isNight;
                bookId = indexBean.getBookId();
                isCurrentField = indexBean.isCurrent;
                id = indexBean.getId();
            } else {
                isNightField = null;
                bookId = 0;
                isCurrentField = null;
                id = 0;
            }
            updateRegistration(0, isNightField);
            updateRegistration(1, isCurrentField);
            Boolean nightValue = isNightField != null ? isNightField.get() : null;
            Boolean currentValue = isCurrentField != null ? isCurrentField.get() : null;
            // safeUnbox maps a null Boolean to false, so a null bean or an unset field counts as
            // day mode and not current.
            isNight = ViewDataBinding.safeUnbox(nightValue);
            isCurrent = ViewDataBinding.safeUnbox(currentValue);
            if ((j & 13L) != 0) {
                j |= isNight ? 32L : 16L;
            }
            // Mask 13 is bits 1, 4 and 8: an isCurrent change alone (bit 2) leaves the divider
            // untouched.
            if ((j & 13L) != 0) {
                if (isNight) {
                    dividerColor = -10066330;
                } else {
                    dividerColor = -1118482;
                }
            } else {
                dividerColor = 0;
            }
            // Mask 12 is bits 4 and 8, so only a new bean or a full invalidation reloads lock and
            // chapter name; observable changes alone skip them.
            if ((j & 12L) != 0 && indexBean != null) {
                lock = indexBean.isLock();
                chaptername = indexBean.getChaptername();
            } else {
                chaptername = null;
                lock = 0;
            }
        } else {
            id = 0;
            isCurrent = false;
            bookId = 0;
            chaptername = null;
            lock = 0;
            isNight = false;
            dividerColor = 0;
        }
        if ((j & 12L) != 0) {
            // The int from isLock is passed straight to setVisibility, so it has to be one of
            // View's visibility constants.
            this.ivBack.setVisibility(lock);
            TextViewBindingAdapter.setText(this.tvEmail, chaptername);
        }
        if ((j & 13L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        // Every change reaches this block. With a null bean, bookId and id are both 0, so the
        // lookup runs as findByBookAndChapter(0, 0).
        if ((j & 15L) != 0) {
            TextView textView = this.tvEmail;
            ReadRecord readRecord = DatabaseHolder.SingletonHolder.instance.database.readRecordDao().findByBookAndChapter(bookId, id);
            // current chapter, then already read chapters, then unread ones
            if (isCurrent) {
                textView.setTextColor(-1140924);
            } else if (readRecord == null) {
                if (isNight) {
                    textView.setTextColor(1543503871);
                } else {
                    textView.setTextColor(-13421773);
                }
            } else if (isNight) {
                textView.setTextColor(-1);
            } else {
                textView.setTextColor(-6710887);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces any pending bits, but 8 lies inside masks 12, 13 and 15, so
            // every view group is rebound.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        // index is the local field id given to updateRegistration: 0 for isNight, 1 for isCurrent.
        switch(index) {
            case 0:
                return this.onChangeIndexIsNight((ObservableField) o, fieldId);
            case 1:
                return this.onChangeIndexIsCurrent((ObservableField) o, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIndexIsNight(ObservableField<Boolean> observable, int fieldId) {
        switch(fieldId) {
            // Field id 0 is the generic id for a whole-value change of the ObservableField; other
            // ids are ignored.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                // Returning true makes the base class schedule a rebind for the bit set above.
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIndexIsCurrent(ObservableField<Boolean> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Bit 2 falls only inside mask 15, so an isCurrent change recomputes just the
                    // title colour.
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object obj) {
        boolean handled = true;
        if (31 == fieldId) {
            this.setIndex((IndexBean)obj);
        } else {
            handled = false;
        }

        return handled;
    }
}
