/*
 * Binds one DiscoverBean to a list row made of a ConstraintLayout root and five TextViews, four of
 * which receive data. setVariable stores the bean and sets bit 0x1, and invalidateAll sets bit
 * 0x2; both then request a rebind. executeBindings takes and clears mDirtyFlags under the object
 * lock. When either of those two bits is set, it reads the bean's fields, shows the root only when
 * a bean is present, writes "-" in place of an empty author, and pushes the four strings into
 * their views.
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

import app.notification.StringUtils;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverItemBinding5 extends DiscoverBookBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // nowSplit is found by id rather than by a binding tag, so it lands in slot 5 and reaches
        // the superclass as its third TextView without being tag-cleared below.
        sViewsWithIds.put(R.id.nowSplit, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass can read it.
     */
    public long mDirtyFlags = -1L;

    public DiscoverItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout and indexes 1 to 5 are the TextViews cast in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DiscoverItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the four data-bound views and the root; nowSplit is left
        // alone because it was located by id.
        this.rootLayout.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBookName.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Schedules a first pass with bit 0x2 so the views are filled, or the root hidden, even if
        // no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x2 still falls inside the 0x3 mask that
            // executeBindings tests, so a full refresh follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id returns false so the caller knows it was
        // not consumed.
        if (BR.item == variableId) {
            this.discover = (DiscoverBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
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

    @Override public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setVariable that runs after this point
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverBean discover = this.discover;
        int discoverVisibilityGone = 0;
        boolean discoverAuthorEmpty = false;
        String discoverAuthorText = null;
        String discoverAuthor = null;
        String discoverBookName = null;
        String discoverDescription = null;
        String discoverBookType = null;

        // 0x3 covers both a new bean (0x1) and a full invalidation (0x2); either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean discoverNotNull = discover != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(discoverNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // With a null bean all four strings stay null and the visibility below becomes
                // GONE.
                if (discover != null) {
                    // read discover.author
                    discoverAuthor = discover.getAuthor();
                    // read discover.bookName
                    discoverBookName = discover.getBookName();
                    // read discover.description
                    discoverDescription = discover.getDescription();
                    // read discover.bookType
                    discoverBookType = discover.getBookType();
                }

                // read discover != null ? View.VISIBLE : View.GONE
                discoverVisibilityGone = discoverNotNull ? View.VISIBLE : View.GONE;

                // read discover.author.empty
                discoverAuthorEmpty = StringUtils.isEmpty(discoverAuthor);
            if((dirtyFlags & 0x3L) != 0) {
                if(discoverAuthorEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read discover.author.empty ? "-" : discover.author
                discoverAuthorText = discoverAuthorEmpty ? "-" : discoverAuthor;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set together with the texts, so a null bean both hides the row and
            // writes null texts into its views.
            this.rootLayout.setVisibility(discoverVisibilityGone);
            TextViewBindingAdapter.setText(this.tvAuthor, discoverAuthorText);
            TextViewBindingAdapter.setText(this.tvBookName, discoverBookName);
            TextViewBindingAdapter.setText(this.tvCategory, discoverBookType);
            TextViewBindingAdapter.setText(this.tvDescription, discoverDescription);
        }
    }
}
