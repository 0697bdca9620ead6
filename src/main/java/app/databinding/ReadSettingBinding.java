/*
 * Binds the reader's settings overlay to a ReadChapterViewModel presenter and sends its clicks
 * through a ReadActivity.ReadSettingsProxy. A change to any of four presenter LiveData values, to
 * the presenter, or to the proxy sets a bit in dirtyFlags, and so does a full invalidation.
 * executeBindings takes and clears those bits under a lock, then refreshes only the views tied to
 * the set bits. The seek bar gets its range from the book's chapter count, its listener from the
 * presenter's chapter change command, and its look from the night mode flag. Five clickable views
 * share one callback, which changes the view model reached through the proxy's mContent and logs
 * analytics events.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.widget.ReadInterceptConstraintLayout;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import bindingadapters.ReadBindingAdapters;
import app.binding.SeekBarChangeConsumer;
import bindingadapters.ThemeBindingAdapters;
import command.BindingCommand;
import app.reader.page.PageLoader;
import reader.ReaderSettings;
import callback.ClickListener;

/**
 * Implements ClickCallback so that the five ClickListener objects created in the constructor hand
 * their clicks back to _internalCallbackOnClick.
 */
public class ReadSettingBinding extends ReadBinding implements ClickListener.ClickCallback {

    /**
     * Views listed here are found by id rather than by tag, and the constructor casts slot 10 of
     * the bindings array to Flow.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ReadInterceptConstraintLayout interceptLayout;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final TextView themeLabel;

    /**
     * Bits: 0x1 chapter name, 0x2 night mode, 0x4 book info, 0x8 font size, 0x10 presenter, 0x20
     * proxy, 0x40 full rebind. It starts at -1 with every bit set, and the constructor's
     * invalidateAll narrows it to 0x40.
     */
    public long dirtyFlags = -1L;

    /**
     * The number passed to each ClickListener is the sourceId that _internalCallbackOnClick
     * switches on, so mCallback1 runs case 1 and so on.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public final View.OnClickListener mCallback2;

    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback4;

    @Nullable
    public final View.OnClickListener mCallback5;

    static {
        viewIdMap.put(R.id.flowMenu, 10);
    }

    public ReadSettingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree into an 11-slot array; the slot indices are fixed, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private ReadSettingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, final Object[] bindings) {
        // The 4 matches the four LiveData slots 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange. The slot order fixes which view becomes each inherited field, for example
        // slot 1 becomes pageText and slot 3 becomes the seek bar.
        super(bindingComponent, view, 4, (Flow) bindings[10], (ImageView) bindings[4], (ImageView) bindings[2], (SeekBar) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (TextView) bindings[1]);

        // Clears the tags that mapBindings used to locate each view.
        this.modeIcon.setTag(null);
        this.backgroundIcon.setTag(null);

        this.interceptLayout = (ReadInterceptConstraintLayout) bindings[0];
        this.interceptLayout.setTag(null);

        this.themeIcon = (ImageView) bindings[7];
        this.themeIcon.setTag(null);

        this.themeLabel = (TextView) bindings[8];
        this.themeLabel.setTag(null);

        this.seekBar.setTag(null);

        this.bottomPanel.setTag(null);
        this.settingsPanel.setTag(null);
        this.fontPanel.setTag(null);

        this.pageText.setTag(null);

        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(view);

        // The listeners are created once here and attached only during a full rebind, the 0x40
        // bit.
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);

        // Schedules the first full bind; no bound values appear on the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as every writer, since the setters and the LiveData callbacks
        // both change the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask in executeBindings includes it, so assigning
            // it instead of OR-ing loses no pending work.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout; a
        // value of the wrong type for vm or proxy fails the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setPresenter((ReadChapterViewModel) variable);
        } else if (BR.proxy == variableId) {
            setActivity((ReadActivity.ReadSettingsProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable final ReadChapterViewModel Presenter) {
        // The field is written before the flag, so the next executeBindings reads the new
        // presenter. Bit 0x10 re-registers all four LiveData slots against that presenter's
        // values.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable final ReadActivity.ReadSettingsProxy Activity) {
        // Bit 0x20 lies outside every mask in executeBindings, so a new proxy causes a rebind pass
        // but refreshes no view; the click cases read mActivity at the moment of the click.
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 chapter name, 1 night
        // mode, 2 book info, 3 font size. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterChapterNameLive((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePresenterIsNightMode((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterBookInfo((MutableLiveData<BookInfoBean>) object, fieldId);
            case 3 :
                return onChangePresenterFontSizeLive((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterChapterNameLive(final MutableLiveData<String> PresenterChapterNameLive, final int fieldId) {
        // LiveData changes arrive with fieldId 0, so only that id marks the bit; returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterIsNightMode(final MutableLiveData<Boolean> PresenterIsNightMode, final int fieldId) {
        // Bit 0x2 reruns the night mode block, which restyles the root layout, theme icon, label
        // and seek bar.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterBookInfo(final MutableLiveData<BookInfoBean> PresenterBookInfo, final int fieldId) {
        // Bit 0x4 recomputes the seek bar maximum from the chapter count.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterFontSizeLive(final MutableLiveData<Integer> PresenterFontSizeLive, final int fieldId) {
        // Bit 0x8 passes the font size to the seek bar adapter again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and then clears under the lock, so a change that arrives during the
        // bind sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The presenter is read once, so every value in this pass comes from the same presenter
        // even if setPresenter runs meanwhile.
        ReadChapterViewModel activityPresenter = this.presenter;
        boolean nightMode;
        String themeText;
        Drawable thumbDrawable;
        BindingCommand chapterChangeCommand;
        int maxChapter;
        int fontSize;
        String chapterName;
        Drawable progressDrawable;
        Drawable themeDrawable;
        // Each value is computed under the same mask that later applies it to views, so the null,
        // false and 0 defaults used when a mask is clear never reach a view. Example: a chapter
        // name change alone gives flags 0x1, so only the 0x51 blocks run and only pageText is
        // updated.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<String> chapterNameLive = activityPresenter != null ? activityPresenter.chapterNameLive : null;
                // Points slot 0 at the current presenter's LiveData, so a new presenter's chapter
                // name is observed and the old one stops causing rebinds; with no presenter the
                // slot is cleared.
                updateLiveDataRegistration(0, chapterNameLive);
                chapterName = chapterNameLive != null ? chapterNameLive.getValue() : null;
            } else {
                chapterName = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> isNightMode = activityPresenter != null ? activityPresenter.isNightMode : null;
                updateLiveDataRegistration(1, isNightMode);
                // safeUnbox turns a missing presenter, LiveData or value into false, so the day
                // resources are the default.
                nightMode = ViewDataBinding.safeUnbox(isNightMode != null ? isNightMode.getValue() : null);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (nightMode) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The night flag picks every resource here. For example, night true gives
                // seekbar_drawable_night, shape_seekbar_night, ic_light and read_setting_sun.
                progressDrawable = AppCompatResources.getDrawable(seekBar.getContext(), nightMode ? R.drawable.seekbar_drawable_night : R.drawable.seekbar_drawable);
                themeDrawable = AppCompatResources.getDrawable(themeIcon.getContext(), nightMode ? R.drawable.ic_light : R.drawable.vc_night);
                themeText = nightMode ? themeLabel.getResources().getString(R.string.read_setting_sun) : themeLabel.getResources().getString(R.string.read_setting_night);
                thumbDrawable = nightMode ? AppCompatResources.getDrawable(seekBar.getContext(), R.drawable.shape_seekbar_night) : AppCompatResources.getDrawable(seekBar.getContext(), R.drawable.shape_seekbar);
            } else {
                themeText = null;
                thumbDrawable = null;
                nightMode = false;
                progressDrawable = null;
                themeDrawable = null;
            }
            // The command is read only on a presenter change or a full bind; otherwise it stays
            // null and the listener block below is skipped, keeping the existing listener.
            chapterChangeCommand = (dirtyFlags & 0x50L) != 0 && activityPresenter != null ? activityPresenter.chapterChangeCommand : null;
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<BookInfoBean> bookInfo = activityPresenter != null ? activityPresenter.bookInfo : null;
                updateLiveDataRegistration(2, bookInfo);
                // Example: a book with 25 chapters gives a maximum of 24; with no presenter,
                // LiveData or value the result is -1.
                BookInfoBean bookInfoValue = bookInfo != null ? bookInfo.getValue() : null;
                // The seek bar runs from 0 to the last chapter index
                maxChapter = (bookInfoValue != null ? bookInfoValue.getChapteNum() : 0) - 1;
            } else {
                maxChapter = 0;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Integer> fontSizeLive = activityPresenter != null ? activityPresenter.fontSize : null;
                updateLiveDataRegistration(3, fontSizeLive);
                // Falls back to 0 when the presenter, the LiveData or its value is missing.
                fontSize = ViewDataBinding.safeUnbox(fontSizeLive != null ? fontSizeLive.getValue() : null);
            } else {
                fontSize = 0;
            }
        } else {
            fontSize = 0;
            progressDrawable = null;
            themeText = null;
            thumbDrawable = null;
            chapterChangeCommand = null;
            nightMode = false;
            themeDrawable = null;
            maxChapter = 0;
            chapterName = null;
        }
        // Only a full bind attaches the click listeners, because the five listener objects never
        // change after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            // Resulting sourceIds: backgroundIcon 1 previous chapter, modeIcon 2 next chapter,
            // bottomPanel 3 chapter index, fontPanel 4 night toggle, settingsPanel 5 reading
            // settings.
            this.modeIcon.setOnClickListener(mCallback2);
            this.backgroundIcon.setOnClickListener(mCallback1);
            this.bottomPanel.setOnClickListener(mCallback3);
            this.settingsPanel.setOnClickListener(mCallback5);
            this.fontPanel.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // All night-dependent views are set in one block, so the layout, icon, label and seek
            // bar always switch together.
            ThemeBindingAdapters.setNightMode(this.interceptLayout, nightMode);
            ImageViewBindingAdapter.setImageDrawable(this.themeIcon, themeDrawable);
            TextViewBindingAdapter.setText(this.themeLabel, themeText);
            this.seekBar.setProgressDrawable(progressDrawable);
            this.seekBar.setThumb(thumbDrawable);
        }
        // Runs on the first bind and whenever the presenter changes, so each new presenter gets a
        // new listener. chapterChangeCommand may be null here.
        if ((dirtyFlags & 0x50L) != 0) {
            // Passes the seek bar's change events on to the chapter change command
            this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeConsumer(chapterChangeCommand));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Reruns when the font size slot or the presenter changes, and passes 0 when no value
            // is set.
            ReadBindingAdapters.setPositionUpdated(this.seekBar, fontSize);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Follows book info changes, so the range grows when a book with more chapters is
            // loaded.
            this.seekBar.setMax(maxChapter);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Shows null text when no chapter name is available.
            TextViewBindingAdapter.setText(this.pageText, chapterName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read at click time, so a click while no proxy is set does nothing; every
        // case reaches the view model through activity.mContent.vm.
        ReadActivity.ReadSettingsProxy activity = this.mActivity;
        switch (sourceId) {
            case 5: {
                // Reading settings
                if (activity != null) {
                    ((ReadChapterViewModel) activity.mContent.vm).openSetting.postValue(Boolean.TRUE);
                    // postValue delivers openSetting to observers later on the main thread, so
                    // this analytics call runs before they see it.
                    Analytics.InstanceHolder.INSTANCE.logChapterRead("readSetting",
                            new TrackerReadBean(String.valueOf(((ReadChapterViewModel) activity.mContent.vm).bookId),
                                    ((ReadChapterViewModel) activity.mContent.vm).readState.currentChapter),
                            activity.mContent.getPageTracker());
                }
                break;
            }
            case 3: {
                // Chapter index
                if (activity != null) {
                    ((ReadChapterViewModel) activity.mContent.vm).pageEvent.setValue(1);
                    ((ReadChapterViewModel) activity.mContent.vm).isBuyingLive.setValue(Boolean.FALSE);
                    // pageEvent and isBuyingLive are set first. A failing cast or scroll is only
                    // logged, and the analytics event below still runs.
                    try {
                        ((ReadActivityBinding3) activity.mContent.getBinding()).drawerList
                                .scrollToPosition(((ReadChapterViewModel) activity.mContent.vm).readState.chapterIndex);
                    } catch (Exception e) {
                        Log.w("openIndex", e);
                    }
                    Analytics.InstanceHolder.INSTANCE.logChapterRead("readMenu",
                            new TrackerReadBean(String.valueOf(((ReadChapterViewModel) activity.mContent.vm).bookId),
                                    ((ReadChapterViewModel) activity.mContent.vm).readState.currentChapter),
                            activity.mContent.getPageTracker());
                }
                break;
            }
            case 4: {
                // Night mode toggle
                if (activity != null) {
                    // The new state is the inverse of the stored ReaderSettings setting, not of the
                    // presenter's current isNightMode value.
                    boolean readConfigIsNightMode = ReaderSettings.getInstance().isNightMode();
                    // Example: if ReaderSettings says night, isNightMode becomes false. That
                    // change reaches slot 1 and restyles this overlay, and each IndexBean in the
                    // chapter list gets isNight false.
                    MutableLiveData<Boolean> activityPresenterIsNightMode = ((ReadChapterViewModel) activity.mContent.vm).isNightMode;
                    boolean nightMode = !readConfigIsNightMode;
                    activityPresenterIsNightMode.setValue(nightMode);
                    // When no chapter list is loaded, only the presenter's flag changes.
                    if (((ReadChapterViewModel) activity.mContent.vm).chapterListLive.getValue() != null) {
                        for (IndexBean bean : ((ReadChapterViewModel) activity.mContent.vm).chapterListLive.getValue()) {
                            bean.isNight.set(nightMode);
                        }
                    }
                }
                break;
            }
            case 1: {
                // Previous chapter
                if (activity != null) {
                    // The page view is emptied before the chapter check, so it is cleared even
                    // when there is no previous chapter.
                    PageLoader activityPresenterReadState = ((ReadChapterViewModel) activity.mContent.vm).readState;
                    activityPresenterReadState.isInitialized = false;
                    activityPresenterReadState.pageView.removeAllViews();
                    // The index and page are reset before prepareChapter so it works on the new
                    // chapter from page 0; for example, chapterIndex 3 becomes 2 with pageIndex 0.
                    if (activityPresenterReadState.hasPreviousChapter()) {
                        activityPresenterReadState.chapterIndex--;
                        activityPresenterReadState.currentPage.pageIndex = 0;
                        activityPresenterReadState.cancelNavigation();
                        activityPresenterReadState.prepareChapter();
                    }
                    // Logged on every click, using readState.currentChapter after any move, or the
                    // unchanged chapter when there was none.
                    TrackerReadBean readBean = new TrackerReadBean(String.valueOf(((ReadChapterViewModel) activity.mContent.vm).bookId),
                            ((ReadChapterViewModel) activity.mContent.vm).readState.currentChapter);
                    Analytics.InstanceHolder.INSTANCE.logChapterRead("readSettingChapter", readBean,
                            activity.mContent.getPageTracker());
                }
                break;
            }
            case 2: {
                // Next chapter
                if (activity != null) {
                    // Same order as case 1, but isInitialized is set to true and the index moves
                    // forward, for example from 3 to 4 when hasNextChapter allows it.
                    PageLoader activityPresenterReadState = ((ReadChapterViewModel) activity.mContent.vm).readState;
                    activityPresenterReadState.isInitialized = true;
                    activityPresenterReadState.pageView.removeAllViews();
                    if (activityPresenterReadState.hasNextChapter()) {
                        activityPresenterReadState.chapterIndex++;
                        activityPresenterReadState.currentPage.pageIndex = 0;
                        activityPresenterReadState.cancelNavigation();
                        activityPresenterReadState.prepareChapter();
                    }
                    TrackerReadBean readBean = new TrackerReadBean(String.valueOf(((ReadChapterViewModel) activity.mContent.vm).bookId),
                            ((ReadChapterViewModel) activity.mContent.vm).readState.currentChapter);
                    // Uses the same event name as the previous chapter click, so the two
                    // directions are not told apart in the log.
                    Analytics.InstanceHolder.INSTANCE.logChapterRead("readSettingChapter", readBean,
                            activity.mContent.getPageTracker());
                }
                break;
            }
        }
    }
}
