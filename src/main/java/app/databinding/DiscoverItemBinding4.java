/*
 * Binds a discover section layout in two parts. A list of DiscoverBean items controls whether the
 * content layout is shown and feeds the RecyclerView through an adapter. A single current
 * DiscoverBean fills four text views. setVariable records which input changed as a bit in
 * mDirtyFlags, and executeBindings takes and clears those bits and applies only the matching
 * updates. Nothing is observed, so a rebind happens only through setVariable or invalidateAll.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;

import java.util.List;

import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;
import adapter2.BaseBindingAdapter;
import app.notification.StringUtils;

public class DiscoverItemBinding4 extends FragmentDiscoverBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 0x1 item list set, 0x2 current bean set, 0x4 adapter set, 0x8 full refresh.
     * Higher bits appear only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;

    public DiscoverItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots and no included layouts; slot 7 is filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DiscoverItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A field count of 0: no observables are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // contentLayout at slot 2 is declared in this class, not in the base binding.
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.moreText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.discoverRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask that executeBindings tests (0xd, 0x9, 0xa, 0x8), so
            // this forces every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id stores its value, sets its own bit and requests a rebind; any other
        // id returns false.
        if (BR.item == variableId) {
            this.discoverItems = (List<DiscoverBean>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else if (BR.current == variableId) {
            this.discoverBean = (DiscoverBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.adapter = (BaseBindingAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<DiscoverBean> discoverItems = this.discoverItems;
        DiscoverBean discoverBean = this.discoverBean;
        BaseBindingAdapter adapter = this.adapter;
        int contentVisibility = 0;
        String bookName = null;
        String bookType = null;
        String discoverBeanAuthor = null;
        String discoverBeanDescription = null;
        int bookTypeVisibility = 0;
        boolean authorEmpty = false;

        // 0xd is 0x8, 0x4 and 0x1 combined. An adapter change alone passes this test but not the
        // inner 0x9 test, so contentVisibility is not computed; the layout is also not touched,
        // because its update checks 0x9 too.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                boolean hasItems = discoverItems != null;
                if ((dirtyFlags & 0x9L) != 0) {
                    if(hasItems) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Any non-null list, even an empty one, shows the content; only a null list hides
                // it with GONE.
                contentVisibility = hasItems ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (discoverBean != null) {
                bookType = discoverBean.getBookType();
                discoverBeanAuthor = discoverBean.getAuthor();
                discoverBeanDescription = discoverBean.getDescription();
                bookName = discoverBean.getBookName();
            }
            // A null bookType counts as not empty and stays VISIBLE; an empty string makes
            // titleText INVISIBLE, which keeps its space in the layout.
            boolean bookTypeEmpty = bookType != null && bookType.isEmpty();
            if((dirtyFlags & 0xaL) != 0) {
                if(bookTypeEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            authorEmpty = StringUtils.isEmpty(discoverBeanAuthor);
            if((dirtyFlags & 0xaL) != 0) {
                if(authorEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            bookTypeVisibility = bookTypeEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        // For example, when StringUtils.isEmpty reports an empty author, countText shows "-"
        // instead.
        if ((dirtyFlags & 0xaL) != 0) {
            if(authorEmpty) {
                    discoverBeanAuthor = "-";
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each bean field goes to a differently named view: author to countText, description
            // to moreText, book name to subtitleText and book type to titleText.
            TextViewBindingAdapter.setText(this.countText, discoverBeanAuthor);
            TextViewBindingAdapter.setText(this.moreText, discoverBeanDescription);
            TextViewBindingAdapter.setText(this.subtitleText, bookName);
            TextViewBindingAdapter.setText(this.titleText, bookType);
            this.titleText.setVisibility(bookTypeVisibility);
        }
        // Background styling for titleText is applied only on a full refresh, because its
        // arguments are constants.
        if ((dirtyFlags & 0x8L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.titleText, -920577, 0, 0, 0, 0, 0, 0, 0.0F, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
        }
        // Rebinds the adapter with the current list whenever the list, the adapter or a full
        // refresh is flagged.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindRawAdapter(this.discoverRecycler, adapter, discoverItems, null);
        }
    }

    static {
        // nowSplit has an id but no expression, and is stored at slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nowSplit, 7);
    }
}
