/*
 * Binds fragment_book_info to a BookInfoViewModel and a click proxy, on top of the
 * FragmentBookInfoBinding base. Setting a variable sets a dirty bit and requests a rebind, and
 * onFieldChange sets a bit when the observed bookInfo LiveData or the book's isbookshelf
 * ObservableInt changes. executeBindings takes and clears those bits under the lock and
 * re-registers the two observed fields. It then writes the book's text, cover and shelf icon,
 * pushes the two tints into the included toolbar binding and runs that binding in the same pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;
import com.garrivio.novelenders.widget.CountDownScrollView;
import com.garrivio.novelenders.widget.ReadMoreTextView;

/**
 * Binding of fragment_book_info: the book's cover, title, author, status, counts, intro and
 * chapter count from the view model's bookInfo, the shelf button from the book's isbookshelf flag,
 * and the header toolbar's tints. The read, shelf and gift buttons and the chapter count call the click
 * proxy.
 */
public class BookInfoFragmentBinding extends FragmentBookInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the included toolbar, 2 to 12 the tagged views, 13 to 30 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Slot 0, the root, holds include_toolbar, and mapBindings builds its ToolbarBinding into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        // Views with an id but no binding tag are stored by mapBindings at the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countDownScroll, 13);
        sViewsWithIds.put(R.id.clHeader, 14);
        sViewsWithIds.put(R.id.ivPoster, 15);
        sViewsWithIds.put(R.id.llAuthorInfo, 16);
        sViewsWithIds.put(R.id.ivAuthor, 17);
        sViewsWithIds.put(R.id.llTags, 18);
        sViewsWithIds.put(R.id.tvLabel1, 19);
        sViewsWithIds.put(R.id.tvLabel2, 20);
        sViewsWithIds.put(R.id.hsvTabs, 21);
        sViewsWithIds.put(R.id.tvLabel3, 22);
        sViewsWithIds.put(R.id.clBottomBar, 23);
        sViewsWithIds.put(R.id.flowTags, 24);
        sViewsWithIds.put(R.id.flowGenres, 25);
        sViewsWithIds.put(R.id.recentGiftLayout, 26);
        sViewsWithIds.put(R.id.relatedLayout, 27);
        sViewsWithIds.put(R.id.flContainer, 28);
        sViewsWithIds.put(R.id.clPriceBar, 29);
        sViewsWithIds.put(R.id.ivBack, 30);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Handed on to the included toolbar in executeBindings; a null value is passed through as it
     * is.
     */
    @Nullable
    private Integer mLeftImageTint;
    @Nullable
    private Integer mToolbarTint;

    // Flags: 0x1 vm.bookInfo, 0x2 the book's isbookshelf, 0x4 vm, 0x8 proxy, 0x10 leftImageTint,
    // 0x20 toolbarTint, 0x40 everything.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a 31-slot array, which the private
     * constructor then casts into the base's fields.
     */
    public BookInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must match the slot tables above. A view moved in the layout without both
     * tables and these casts being changed fails with ClassCastException here.
     */
    private BookInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The adult-warning bar and the bottom header have no include in this layout.
        super(bindingComponent, root, 2,
                (FrameLayout) bindings[28], null, null,
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[29],
                (LinearLayout) bindings[18], (HorizontalScrollView) bindings[21], (ImageView) bindings[11],
                (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[30],
                (TextView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[17],
                (LinearLayout) bindings[16], (CountDownScrollView) bindings[13], (ToolbarBinding) bindings[1],
                (Flow) bindings[24], (Flow) bindings[25], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[19], (TextView) bindings[8],
                (ReadMoreTextView) bindings[9], (TextView) bindings[20], (TextView) bindings[22],
                (TextView) bindings[10], (TextView) bindings[2], (LinearLayout) bindings[26],
                (LinearLayout) bindings[27]);
        // Clearing the tags that mapBindings matched leaves them out of later lookups, and
        // setRootTag ties the root to this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readButton.setTag(null);
        this.ivFavorite.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvStatus.setTag(null);
        this.tvWordCount.setTag(null);
        this.tvRating.setTag(null);
        this.tvIntro.setTag(null);
        this.tvChapters.setTag(null);
        this.ivCover.setTag(null);
        this.ivShare.setTag(null);
        // Registering the toolbar as a child binding lets it take part in this binding's pending
        // checks and rebinds.
        setContainedBinding(this.layoutHeader);
        setRootTag(root);
        // The proxy is read when the click happens, so a proxy set after construction still takes
        // effect, and a click before any proxy is set does nothing.
        this.readButton.setOnClickListener(v -> {
            BookInfoFragment.ClickProxy proxy = mFragmentHandler;
            if (proxy != null) {
                proxy.startRead();
            }
        });
        this.ivFavorite.setOnClickListener(v -> {
            BookInfoFragment.ClickProxy proxy = mFragmentHandler;
            if (proxy != null) {
                proxy.switchBookShelf();
            }
        });
        this.ivBack.setOnClickListener(v -> {
            BookInfoFragment.ClickProxy proxy = mFragmentHandler;
            if (proxy != null) {
                proxy.openGift();
            }
        });
        this.tvChapters.setOnClickListener(v -> {
            BookInfoFragment.ClickProxy proxy = mFragmentHandler;
            if (proxy != null) {
                proxy.openIndex();
            }
        });
        // The all-bit makes the first executeBindings write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so assigning it alone marks
            // everything.
            mDirtyFlags = 0x40L;
        }
        // Invalidated as well because its tints come from this binding.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding has none.
        return layoutHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable id this layout does not use returns false and changes nothing; a value of the
        // wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            mViewModel = (BookInfoViewModel) variable;
            // The second argument is the property id that markDirty hands to
            // notifyPropertyChanged.
            markDirty(0x4L, 52);
        } else if (BR.proxy == variableId) {
            mFragmentHandler = (BookInfoFragment.ClickProxy) variable;
            markDirty(0x8L, 35);
        } else if (BR.leftImageTint == variableId) {
            mLeftImageTint = (Integer) variable;
            markDirty(0x10L, 33);
        } else if (BR.toolbarTint == variableId) {
            mToolbarTint = (Integer) variable;
            markDirty(0x20L, 49);
        } else {
            return false;
        }
        return true;
    }

    private void markDirty(long flag, int variableId) {
        synchronized (this) {
            // The lock guards only the flags; notification and the rebind request run outside it.
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData bindings observe with the same owner.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the change of the whole observed object, marks anything; other property
        // ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field 0 is the bookInfo LiveData registered below and 1 the book's
            // isbookshelf; any id other than 0 sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing together means a change that arrives during binding sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookInfoViewModel viewModel = mViewModel;
        BookInfoBean book = null;
        int onShelf = 0;
        // 0x47 covers bookInfo, isbookshelf, vm and the all-bit. Registering again on each such
        // pass moves observation to the current LiveData and the current book's shelf flag.
        if ((dirtyFlags & 0x47L) != 0) {
            MutableLiveData<BookInfoBean> bookInfo = viewModel != null ? viewModel.bookInfo : null;
            updateLiveDataRegistration(0, bookInfo);
            // With no view model or no loaded value, book stays null and onShelf 0.
            book = bookInfo != null ? bookInfo.getValue() : null;
            ObservableInt shelfFlag = book != null ? book.getIsbookshelf() : null;
            updateRegistration(1, shelfFlag);
            onShelf = shelfFlag != null ? shelfFlag.get() : 0;
        }
        // 0x45 leaves out the shelf bit, so a shelf change alone does not rewrite the text or
        // reload the cover; with a null book the views keep what they showed.
        if ((dirtyFlags & 0x45L) != 0 && book != null) {
            TextViewBindingAdapter.setText(tvTitle, book.getBookName());
            TextViewBindingAdapter.setText(tvAuthor, book.getAuthor());
            // Only isComplete 1 picks the complete text; any other value, 0 for example, shows
            // ongoing.
            TextViewBindingAdapter.setText(tvStatus, getRoot().getResources().getString(
                    book.getIsComplete() == 1 ? R.string.book_info_status_complete : R.string.book_info_status_ongoing));
            TextViewBindingAdapter.setText(tvWordCount, book.getWordsStr());
            // The click number is written as plain digits, so 1200 shows as "1200".
            TextViewBindingAdapter.setText(tvRating, String.valueOf(book.getClickNumber()));
            TextViewBindingAdapter.setText(tvIntro, book.getDescription());
            TextViewBindingAdapter.setText(tvChapters,
                    getRoot().getResources().getString(R.string.book_info_chapters, book.getChapteNum()));
            // The cover is loaded again on each pass that reaches this block.
            Glide.with(ivCover).load(book.getBookUrl()).into(ivCover);
        }
        // With no book onShelf is 0, so the add-to-shelf icon shows.
        if ((dirtyFlags & 0x47L) != 0) {
            // A book on the shelf shows its shelf button as done.
            ivFavorite.setImageResource(onShelf == 1 ? R.drawable.ic_book_info_on_shelf : R.drawable.ic_book_info_add_shelf);
        }
        // 0x50 is leftImageTint or the all-bit; 0x60 below is toolbarTint or the all-bit.
        if ((dirtyFlags & 0x50L) != 0) {
            layoutHeader.setVariable(BR.leftImageTint, mLeftImageTint);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            layoutHeader.setVariable(BR.toolbarTint, mToolbarTint);
        }
        // Runs the toolbar's pending bindings right after its tints are set, in this same pass.
        executeBindingsOn(layoutHeader);
    }
}
