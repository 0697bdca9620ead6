/*
 * Binds one DiscoverBean to a seven-view list item: a cover image, two views whose visibility
 * follows flags, and author, title and type text. setVariable stores the bean and sets dirty bit
 * 0x1, while invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears
 * the dirty flags under the object's lock, reads the bean's fields, and pushes the values into the
 * views. Bean-driven values are applied when either bit is set, and the fixed background styling
 * is applied only when bit 0x2 is set. mDirtyFlags is the state shared between callers and the
 * rebind, guarded by synchronized(this).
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

import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverItemBindingImpl extends DiscoverItemBinding6 {

  /**
   * Both lookup tables are null, so mapBindings gets no included layouts and no extra id lookups,
   * and fills the seven array slots from the layout's tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      sViewsWithIds = null;
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; bit 0x1
   * means the bean changed and 0x2 means a full refresh.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final TextView mboundView6;

  public DiscoverItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size of 7 covers indices 0 to 6, which are all read in the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed local fields, which is why onFieldChange has nothing to react to.
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Each view's tag, already used by mapBindings to find it, is reset to null once the view
        // is held in a field.
        this.coverImage.setTag(null);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.authorText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first rebind therefore applies both the bean values, with a null bean giving
        // defaults, and the fixed backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 alone still passes every 0x3
        // check, so no update is skipped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id returns false; a value that is not a
        // DiscoverBean throws ClassCastException at the cast.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setVariable that runs during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply for a null bean: both flags read 0, so both toggled views become GONE;
        // bookType is null, so the type label stays VISIBLE with null text.
        int discoverIsErotica = 0;
        String discoverAuthor = null;
        String discoverBookName = null;
        String discoverBookType = null;
        String discoverBookUrl = null;
        int discoverIsAI = 0;
        DiscoverBean discover = this.discover;
        boolean isErotica = false;
        boolean isAI = false;
        boolean discoverBookTypeIsEmpty = false;
        int eroticaIconVisibility = 0;
        int mboundView6Visibility = 0;
        int tagLabelVisibility = 0;

        // Mask 0x3 matches either a bean change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                if (discover != null) {
                    // read Discover.isErotica
                    discoverIsErotica = discover.getIsErotica();
                    // read Discover.author
                    discoverAuthor = discover.getAuthor();
                    // read Discover.bookName
                    discoverBookName = discover.getBookName();
                    // read Discover.bookType
                    discoverBookType = discover.getBookType();
                    // read Discover.bookUrl
                    discoverBookUrl = discover.getBookUrl();
                    // read Discover.isAI
                    discoverIsAI = discover.getIsAI();
                }


                // read Discover.isErotica == 1
                isErotica = (discoverIsErotica) == (1);
                // read Discover.isAI == 1
                isAI = (discoverIsAI) == (1);
            // These bits are set only on the local copy, as listed in the flag mapping below; the
            // visibility values further down come straight from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(isErotica) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isAI) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Only an empty string hides the label: "" gives INVISIBLE, while null leaves
                // isEmpty false and the label VISIBLE.
                if (discoverBookType != null) {
                    // read Discover.bookType.isEmpty()
                    discoverBookTypeIsEmpty = discoverBookType.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(discoverBookTypeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isErotica ? View.VISIBLE : View.GONE
                eroticaIconVisibility = (isErotica) ? (View.VISIBLE) : (View.GONE);
                // read isAI ? View.VISIBLE : View.GONE
                mboundView6Visibility = (isAI) ? (View.VISIBLE) : (View.GONE);
                // read Discover.bookType.isEmpty() ? View.INVISIBLE : View.VISIBLE
                tagLabelVisibility = (discoverBookTypeIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                bindingadapters.ImageBindingAdapters.loadCoverImage(this.coverImage, discoverBookUrl);
                // Visibility follows isErotica: a value of 1 gives VISIBLE, and 0 or any other
                // number, for example 2, gives GONE.
                this.backButton.setVisibility(eroticaIconVisibility);
                this.mboundView6.setVisibility(mboundView6Visibility);
                TextViewBindingAdapter.setText(this.authorText, discoverAuthor);
                // descriptionText shows bookType; INVISIBLE keeps its layout space when the type
                // is empty, unlike the GONE used for the two toggled views.
                TextViewBindingAdapter.setText(this.descriptionText, discoverBookType);
                this.descriptionText.setVisibility(tagLabelVisibility);
                TextViewBindingAdapter.setText(this.titleText, discoverBookName);
        }
        // Bit 0x2 is set only by invalidateAll, so setting a new bean alone does not reapply these
        // constant background settings.
        if ((dirtyFlags & 0x2L) != 0) {

                bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.mboundView6, -39875, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
                bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.descriptionText, -920577, 0, 0, 0, 0, 0, 0, 0f, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): discover
        flag 1 (0x2L): null
        flag 2 (0x4L): Discover.bookType.isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): Discover.bookType.isEmpty() ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): isAI ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isAI ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isErotica ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isErotica ? View.VISIBLE : View.GONE
    flag mapping end*/
}
