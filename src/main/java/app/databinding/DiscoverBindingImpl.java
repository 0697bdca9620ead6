/*
 * Fills one book row from a DiscoverBean. The constructor maps ten view slots from the root and
 * calls invalidateAll, and setBean stores the bean and sets dirty bit 0x1. executeBindings, run
 * later by the framework, copies the bean's type, cover url, flags, description, author,
 * completion text and name into the views. mDirtyFlags is the state shared by the setters and
 * executeBindings, and every method that touches it does so inside synchronized(this). Bit 0x2 is
 * set only by invalidateAll and also triggers background styling of two labels.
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
import com.garrivio.novelenders.pojo.DiscoverBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class DiscoverBindingImpl extends DiscoverBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the view with id iv2 is registered here, at index 9 of the ten-slot array built by
    // mapBindings.
    sViewsWithIds.put(R.id.iv2, 9);
  }

  @NonNull
  public final TextView aiLabelView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before anything is bound. The
   * constructor's invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public DiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the length of the bindings array, and index 0 holds the root ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass stores these by position. titleView gets slot 6, coverImage slot 1,
    // badgeImage slot 3, authorView slot 7, categoryView slot 8 and statusView slot 4, and slot 9
    // fills the second ImageView parameter. A local field count of 0 means no observable fields
    // are registered.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    titleView.setTag(null);
    coverImage.setTag(null);
    badgeImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    aiLabelView = (TextView) bindings[2];
    aiLabelView.setTag(null);
    descriptionView = (TextView) bindings[5];
    descriptionView.setTag(null);
    authorView.setTag(null);
    categoryView.setTag(null);
    statusView.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x2 set and requests a rebind, so the first executeBindings reads the bean
    // (possibly null) and also applies the background styles.
    invalidateAll();
  }

  @Override
  public void setBean(@Nullable DiscoverBean Bean) {
    // mBean is written outside the lock; only the flag update is synchronized.
    this.mBean = Bean;
    synchronized (this) {
      mDirtyFlags |= (1L);
    }
    notifyPropertyChanged(31);
    // requestRebind schedules a later executeBindings instead of binding immediately.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the flags under the lock. A setBean arriving during this pass then sets
    // a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanBookType = null;
    int beanIsErotica = 0;
    boolean beanIsEroticaOne = false;
    int beanIsAI = 0;
    boolean beanIsAIOne = false;
    boolean beanBookTypeIsNull = false;
    boolean beanBookTypeIsEmpty = false;
    com.garrivio.novelenders.pojo.DiscoverBean bean = mBean;
    java.lang.String javaLangStringBeanAuthor = null;
    int beanBookStatus = 0;
    boolean beanBookStatusOne = false;
    java.lang.String beanBookName = null;
    java.lang.String beanDescription = null;
    java.lang.String beanBookUrl = null;
    java.lang.String categoryViewText = null;
    int badgeImageVisibility = 0;
    int aiLabelViewVisibility = 0;
    int titleViewVisibility = 0;

    // Mask 0x3 covers a new bean (0x1) and invalidateAll (0x2), so in either case every
    // bean-derived value is recomputed. With a null bean the defaults stay (ints 0, strings null):
    // the badge and AI label become GONE and the un-complete status string is chosen.
    if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
              // read bean.isErotica
              beanIsErotica = bean.getIsErotica();
              // read bean.author
              javaLangStringBeanAuthor = bean.getAuthor();
              // read bean.bookStatus
              beanBookStatus = bean.getBookStatus();
              // read bean.bookName
              beanBookName = bean.getBookName();
              // read bean.description
              beanDescription = bean.getDescription();
              // read bean.bookType
              beanBookType = bean.getBookType();
              // read bean.bookUrl
              beanBookUrl = bean.getBookUrl();
              // read bean.isAI
              beanIsAI = bean.getIsAI();
            }


            // read bean.isErotica == 1
            beanIsEroticaOne = (beanIsErotica) == (1);
            // read bean.bookStatus == 1
            beanBookStatusOne = (beanBookStatus) == (1);
            // read bean.bookType == null
            beanBookTypeIsNull = (beanBookType) == (null);
            // read bean.isAI == 1
            beanIsAIOne = (beanIsAI) == (1);
        // Bits 0x10 to 0x800 only record which side of each test was taken. Of these, only 0x40
        // (bookType not null) is read later.
        if((dirtyFlags & 0x3L) != 0) {
          if(beanIsEroticaOne) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(beanBookStatusOne) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(beanBookTypeIsNull) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(beanIsAIOne) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read bean.isErotica == 1 ? View.VISIBLE : View.GONE
        badgeImageVisibility = ((beanIsEroticaOne) ? (0) : (8));
        // read categoryView.getResources().getString(bean.bookStatus == 1 ? @string/book_complete : @string/book_un_complete)
        java.lang.String statusText = categoryView.getResources().getString((beanBookStatusOne) ? (R.string.book_complete) : (R.string.book_un_complete));
        // read bean.isAI == 1 ? View.VISIBLE : View.GONE
        aiLabelViewVisibility = ((beanIsAIOne) ? (0) : (8));
        // status text prefixed with a space
        categoryViewText = androidx.appcompat.view.ValueJoiner.join(" ", statusText);
    }
    // isEmpty is called only when bookType is non-null. A null type leaves the flag false here and
    // is treated as empty in the next block.
    if ((dirtyFlags & 0x40L) != 0) {
        if (beanBookType != null) {
            // read bean.bookType.isEmpty()
            beanBookTypeIsEmpty = beanBookType.isEmpty();
        }
    }
    // Example: a bookType of "" sets 0x40, isEmpty is true, and titleView becomes GONE (8). A
    // bookType of "Fantasy" makes it VISIBLE (0), and a null one makes it GONE.
    if ((dirtyFlags & 0x3L) != 0) {

        // read bean.bookType == null ? true : bean.bookType.isEmpty()
        beanBookTypeIsEmpty = ((beanBookTypeIsNull) ? (true) : (beanBookTypeIsEmpty));
        if((dirtyFlags & 0x3L) != 0) {
          if(beanBookTypeIsEmpty) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read bean.bookType == null ? true : bean.bookType.isEmpty() ? View.GONE : View.VISIBLE
        titleViewVisibility = ((beanBookTypeIsEmpty) ? (8) : (0));
    }
    // Views are written only when the bean or a full invalidation triggered the pass. titleView
    // shows bookType, statusView shows bookName and categoryView shows the completion string.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, beanBookType);
      this.titleView.setVisibility(titleViewVisibility);
      // Cover loading is delegated with the raw bookUrl, which is null when the bean is null.
      ImageBindingAdapters.loadCoverImage(this.coverImage, beanBookUrl);
      this.badgeImage.setVisibility(badgeImageVisibility);
      this.aiLabelView.setVisibility(aiLabelViewVisibility);
      TextViewBindingAdapter.setText(this.descriptionView, beanDescription);
      TextViewBindingAdapter.setText(this.authorView, javaLangStringBeanAuthor);
      TextViewBindingAdapter.setText(this.categoryView, categoryViewText);
      TextViewBindingAdapter.setText(this.statusView, beanBookName);
    }
    // These styles depend on no bean value. They run only with bit 0x2, that is after
    // invalidateAll or on the first pass, never after setBean alone.
    if ((dirtyFlags & 0x2L) != 0) {
      ThemeBindingAdapters.setBackgroundStates(this.titleView, -920577, 0, 0, 0, 0, 0, 0, 0.0F, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, null);
      ThemeBindingAdapters.setBackgroundStates(this.aiLabelView, -39875, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping a pending 0x1. Because 0x2 lies inside the 0x3 mask, the
      // bean is still re-read on the next pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted, and it routes to setBean; a value of another type fails the cast
    // with ClassCastException. Any other id returns false, so callers can tell the variable was
    // not applied.
    if (BR.item == variableId) {
      setBean((com.garrivio.novelenders.pojo.DiscoverBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no change is reported for any id.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
}
