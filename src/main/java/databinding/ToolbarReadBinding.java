/*
 * Binds the reader's toolbar to a ReadChapterViewModel and a height value, and handles the
 * bookmark button. Setters and LiveData callbacks OR bits into dirtyFlags, and executeBindings
 * takes those bits, clears them under the lock and updates only the matching views. The bits are
 * 0x1 for isPreview, 0x2 for isBuyingLive, 0x8 for textSize, 0x10 for the view model and 0x40 for
 * a full pass. A click on ivBookmark comes back through _internalCallbackOnClick, which adds or
 * removes the chapter's bookmark in the database and sets isBuyingLive, and that redraws the icon.
 */
package databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.utils.AppContext;

import bindingadapters.ReadBindingAdapters;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import app.dao.Bookmark;
import app.dao.DatabaseHolder;
import app.reader.page.PageLoader;
import app.databinding.ReadActivityBinding;
import reader.ReaderSettings;
import app.reader.page.PageRequest;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ReadActivityBinding declares ivBookmark, toolbar, textSize and settings. This class fills them
 * and serves as the click callback for its own listener.
 */
public class ToolbarReadBinding extends ReadActivityBinding implements ClickListener.ClickCallback {

    /**
     * rlContent, ivBack and tvTitle are found by id into slots 2 to 4. Slots 0 and 1 hold the
     * tagged toolbar and ivBookmark.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    /**
     * A single listener created with source id 1. Every click on ivBookmark ends in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x40.
     */
    public long dirtyFlags = -1L;

    public ToolbarReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarReadBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 2 is the number of observable slots: slot 0 for isPreview and slot 1 for
        // isBuyingLive.
        super(bindingComponent, root, 2
                , (ImageView) b[1]
                , (ImageView) b[3]
                , (ConstraintLayout) b[2]
                , (Toolbar) b[0]
                , (TextView) b[4]
        );
        // initialize elements
        this.ivBookmark.setTag(null);
        // Only the two tagged views have their tags cleared. ivBack, tvTitle and rlContent are
        // reached by id and keep their tags.
        this.toolbar.setTag(null);

        setRootTag(root);
        // bindings
        mCallback1 = new ClickListener(this, 1);
        // The listener is created before this call, so the first full pass can attach it to
        // ivBookmark.
        invalidateAll();
    }

    /**
     * Setter para la variable 'textSize'.
     */
    @Override
    public void setTextSize(@Nullable Integer textSize) {
        // This value reaches setVariable through the statusBarHeight id, and the binding pass uses
        // it as the toolbar's top padding.
        this.textSize = textSize;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Setter para la variable 'viewModel'.
     */
    @Override
    public void setSettings(@Nullable ReadChapterViewModel viewModel) {
        // Bit 0x10 is part of masks 0x51, 0x52 and 0x53, so a new view model re-registers and
        // re-reads both LiveData values.
        this.settings = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Bind de datos a las vistas.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change during this pass schedules a
        // new pass instead of being dropped.
        long dirtyFlagsLocal;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        Integer textSize = this.textSize;
        ReadChapterViewModel viewModel = this.settings;
        boolean viewModelIsBuyingLiveVar = false;
        // 0x48 is the full-pass bit plus the textSize bit. A null textSize unboxes to 0 padding.
        long textSizeDirty = dirtyFlagsLocal & 0x48L;
        int textSize2 = textSizeDirty != 0 ? ViewDataBinding.safeUnbox(textSize) : 0;
        boolean viewModelIsPreviewValue;

        // 0x53 covers a full pass, a new view model and either LiveData change. Otherwise the
        // preview state defaults to false.
        if ((dirtyFlagsLocal & 0x53L) != 0) {

            if ((dirtyFlagsLocal & 0x51L) != 0) {
                LiveData<Boolean> viewModelIsPreview;
                if (viewModel != null) {
                    viewModelIsPreview = viewModel.isPreview;
                } else {
                    viewModelIsPreview = null;
                }

                // Moves the slot 0 observer to the current isPreview LiveData, or drops it when
                // there is no view model. Later changes then set bit 0x1.
                updateLiveDataRegistration(0, viewModelIsPreview);

                // A missing view model or value gives false, so the toolbar is not put into night
                // mode.
                viewModelIsPreviewValue = ViewDataBinding.safeUnbox(
                        viewModelIsPreview != null ? viewModelIsPreview.getValue() : null);
            } else {
                viewModelIsPreviewValue = false;
            }
            if ((dirtyFlagsLocal & 0x52L) != 0) {
                LiveData<Boolean> viewModelIsBuyingLive;
                if (viewModel != null) {
                    viewModelIsBuyingLive = viewModel.isBuyingLive;
                } else {
                    viewModelIsBuyingLive = null;
                }

                // Slot 1 follows isBuyingLive, which the click handler sets to true after adding a
                // bookmark and to false after removing one.
                updateLiveDataRegistration(1, viewModelIsBuyingLive);

                viewModelIsBuyingLiveVar = ViewDataBinding.safeUnbox(
                        viewModelIsBuyingLive != null ? viewModelIsBuyingLive.getValue() : null);
            }
        } else {
            viewModelIsPreviewValue = false;
        }
        // Runs on a full pass, a new view model or an isBuyingLive change. Night mode is read once
        // from ReaderSettings and is not observed, so toggling it alone does not redraw the icon.
        if ((dirtyFlagsLocal & 0x52L) != 0) {

            ImageView imageviewimageresource = this.ivBookmark;
            // read but not used
            ReentrantLock lock = ReadBindingAdapters.pageLock;
            boolean isNightMode = ReaderSettings.getInstance().isNightMode();
            // Clears any tint first, so the chosen drawable shows in its own colors.
            imageviewimageresource.setImageTintList(null);
            if (viewModelIsBuyingLiveVar) {
                imageviewimageresource.setImageResource(R.drawable.vc_hasmark);
                // The tag is an empty string while the bookmark icon is shown as marked, and null
                // otherwise, so the tag follows the marked state.
                imageviewimageresource.setTag("");
            } else {
                imageviewimageresource.setTag(null);
                imageviewimageresource.setImageResource(isNightMode ? R.drawable.vc_mark_light : R.drawable.vc_mark_dark);
            }

        }
        // Only a full pass sets 0x40. The click listener and the status bar setup are applied
        // once, not on every data change.
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            this.ivBookmark.setOnClickListener(mCallback1);

            ThemeBindingAdapters.setupStatusBar(this.toolbar, Boolean.TRUE);
        }
        if ((dirtyFlagsLocal & 0x51L) != 0) {
            // The toolbar's night mode follows the isPreview value, not the ReaderSettings flag
            // used for the icon.
            ThemeBindingAdapters.setNightMode(this.toolbar, viewModelIsPreviewValue);
        }
        if (textSizeDirty != 0) {
            ViewBindingAdapter.setPaddingTop(this.toolbar, textSize2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-pass 0x40, counts as pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags is enough because 0x40 is part of every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fitBarHeight == variableId) {
            setNightMode((Boolean) variable);
        } else if (BR.statusBarHeight == variableId) {
            setTextSize((Integer) variable);
        } else if (BR.vm == variableId) {
            setSettings((ReadChapterViewModel) variable);
        } else if (BR.proxy == variableId) {
            setConfig((ReadActivity.ReadSettingsProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPreviewLive((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBuyingLive((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of the whole value
    private boolean onChangeViewModelIsPreviewLive(MutableLiveData<Boolean> isPreviewLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is only in masks 0x52 and 0x53, so a change here redraws the bookmark icon and
     * nothing else.
     */
    private boolean onChangeViewModelIsBuyingLive(MutableLiveData<Boolean> isBuyingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ReadChapterViewModel viewModel = this.settings;
        if (viewModel != null) {
            PageLoader viewModelReadState = viewModel.readState;
            if (viewModelReadState != null) {
                ChapterContenBean chapter = viewModelReadState.currentChapter;
                Bookmark bookmark = null;
                if (chapter != null) {
                    // cover and end pages bookmark the neighbouring text page
                    PageRequest page;
                    try {
                        // Example: a cover page at pageIndex 0 bookmarks pages.get(1), and an end
                        // page at pageIndex 5 bookmarks pages.get(4). Any other mode gives no
                        // page.
                        if ("normal".equals(viewModelReadState.currentPage.mode)
                                || "purchase".equals(viewModelReadState.currentPage.mode)) {
                            page = viewModelReadState.currentPage;
                        } else if ("cover".equals(viewModelReadState.currentPage.mode)) {
                            int index = viewModelReadState.currentPage.pageIndex + 1;
                            page = viewModelReadState.pages.get(index);
                        } else if ("end".equals(viewModelReadState.currentPage.mode)) {
                            int index = viewModelReadState.currentPage.pageIndex - 1;
                            page = viewModelReadState.pages.get(index);
                        } else {
                            page = null;
                        }
                    } catch (Exception e) {
                        // Any failure, such as a null currentPage or an index outside pages,
                        // leaves page null, and then no bookmark is added or removed.
                        page = null;
                    }
                    if (page != null) {
                        // A second click on a marked page works as a toggle. Removal deletes by
                        // book and chapter, so every bookmark of that chapter goes, not just this
                        // page.
                        if (viewModel.hasBookmark(page.pageIndex)) {
                            DatabaseHolder holder = DatabaseHolder.Holder.INSTANCE;
                            int bookId = viewModel.bookId;
                            int chapterId = chapter.getChapteId();
                            holder.database.bookmarkDao().deleteByChapter(bookId, chapterId);
                            Toast.makeText(AppContext.getContext(), R.string.bookmarks_deleted, Toast.LENGTH_SHORT).show();
                            viewModel.isBuyingLive.setValue(Boolean.FALSE);
                            // Returns before the add path below, so a removal never inserts a new
                            // row.
                            return;
                        }
                        bookmark = new Bookmark();
                        // The timestamp is the wall-clock time in milliseconds since the epoch.
                        bookmark.createdAt = System.currentTimeMillis();
                        bookmark.bookId = chapter.getBookId();
                        bookmark.chapterId = chapter.getChapteId();
                        bookmark.chapterName = chapter.getChapteName();
                        // position keeps the chapter's index in the reader, and pagePosition keeps
                        // the page index within the chapter.
                        bookmark.position = viewModel.readState.chapterIndex;
                        bookmark.pagePosition = page.pageIndex;
                        // short preview of the page text
                        StringBuilder builder = new StringBuilder();
                        List<String> lines = page.lines;
                        // The preview starts after the title lines and stops once its length passes 80.
                        // It can overshoot: 75 chars plus a 20-char line gives 95, then "...".
                        for (int i = page.titleLineCount; i < lines.size(); i++) {
                            // Newline characters inside each line are removed, so the preview
                            // stays on one line. If titleLineCount is at or past the line count,
                            // the content is empty.
                            builder.append(lines.get(i).replaceAll("\n", ""));
                            if (builder.length() > 80) {
                                builder.append("...");
                                break;
                            }
                        }
                        bookmark.content = builder.toString();
                    }
                }
                // Stays null when there is no chapter or no page was found, and then nothing is
                // written.
                if (bookmark != null) {
                    DatabaseHolder holder = DatabaseHolder.Holder.INSTANCE;
                    int bookId = viewModel.bookId;
                    int chapterId = bookmark.chapterId;
                    // Deleting before inserting leaves at most one bookmark per chapter on this
                    // path. Clicking another page of the same chapter moves the bookmark there.
                    holder.database.bookmarkDao().deleteByChapter(bookId, chapterId);
                    holder.database.bookmarkDao().insertBookMark(bookmark);
                    Toast.makeText(AppContext.getContext(), R.string.bookmarks_add_success, Toast.LENGTH_SHORT).show();
                    // Setting true here sets bit 0x2 through the slot 1 observer, and the next
                    // pass shows the marked icon.
                    viewModel.isBuyingLive.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void setConfig(@Nullable ReadActivity.ReadSettingsProxy config) {}

    @Override
    public void setNightMode(@Nullable Boolean nightMode) {}

}
