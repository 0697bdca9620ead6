/*
 * Binds the library shelf screen's views to a ShelfViewModel, two list adapters, a refresh handler
 * and a click proxy, and sends taps on sixteen views back to that proxy. Changes to observed
 * LiveData arrive in onFieldChange and changes to variables arrive in setVariable; both set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose inputs are dirty and pushes them into the views. Several
 * visibilities combine more than one LiveData, so a value is sometimes read only after another
 * value has picked a branch. _internalCallbackOnClick reads sortOption at tap time and runs
 * navigation, edit mode, rewarded ads, check-in and deletion.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.ui.librarys.EditModeListener;
import com.garrivio.novelenders.ui.librarys.LibraryDeleteListener;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.utils.ToastUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import handler.BindingClickHandler;
import app.analytics.Analytics;
import app.analytics.ReadRecord;
import app.library.ads.LibraryGoogleAdLoader;
import bindingadapters.ImageBindingAdapters;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.SmartRefreshBindings;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import command.BindingCommand;
import command.BannerClickEvent;
import app.notification.AppPrefs;
import app.notification.ListenerBindingAdapter;
import dialog.ConfirmDialog;
import app.checkin.ShelfViewModel;
import app.checkin.CheckInDialog;
import state.LoadState;

import java.util.Iterator;

/**
 * Inherits the view fields and the itemData, sortOption, videoItemState, itemState and filter
 * variables from LibraryItemBinding2. Implements ClickCallback so that each ClickListener built in
 * the constructor calls back into _internalCallbackOnClick with its own id.
 */
public class LibraryFragmentBinding extends LibraryItemBinding2 implements ClickListener.ClickCallback {

    /**
     * Maps view ids to slots of the bindings array filled by mapBindings. These four views are
     * found by id rather than by layout tag, so they land in slots 29 to 32, after the tagged
     * views in slots 0 to 28.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Filled once when the class loads, before any constructor runs, because the public
     * constructor passes the table straight to mapBindings.
     */
    static
    {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.tvColon, 29);
        VIEW_ID_INDEX.put(R.id.tvColon2, 30);
        VIEW_ID_INDEX.put(R.id.clEdit, 31);
        VIEW_ID_INDEX.put(R.id.tvLoginInInfo, 32);
    }

    // Bits 0-15 track the observed LiveData fields, bits 16-20 the variables, bit 21 a full rebind.
    public long mDirtyFlags = -1;

    /**
     * These two views are kept as fields here and not in the superclass. They come from slots 18
     * and 5, and both get click handlers or styling in the full-rebind block of executeBindings.
     */
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvBadge;
    /**
     * Each callback field holds a ClickListener built with the number in its name. That number
     * comes back as sourceId in _internalCallbackOnClick, and the matching case decides what the
     * tap does. The fields are set once in the constructor and attached to their views on the
     * first full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Entry point used to inflate the screen: it walks the root view tree into an array of views
     * and hands it to the private constructor.
     */
    public LibraryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 33 is the size of the bindings array: slots 0 to 28 for tagged views and 29 to 32 for
        // the ids listed in VIEW_ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, VIEW_ID_INDEX));
    }

    /**
     * Unpacks the bindings array into the superclass fields, clears the layout tags, creates the
     * click callbacks and schedules the first full binding.
     */
    private LibraryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 16 passed here is the number of LiveData slots this binding may register.
        // updateLiveDataRegistration uses slot ids 0 to 15, the same ids onFieldChange switches
        // on. Each cast picks the view that mapBindings placed at that index, so the order of
        // arguments must match the superclass constructor exactly.
        super(bindingComponent, root, 16, (CheckBox) bindings[24], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[1], (ImageView) bindings[16], (ImageView) bindings[23],
                (ImageView) bindings[27], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8],
                (ImageView) bindings[7], (ImageView) bindings[12], (ConstraintLayout) bindings[2],
                (SmartRefreshLayout) bindings[13], (RecyclerView) bindings[14], (RecyclerView) bindings[15],
                (TextView) bindings[25], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[20],
                (TextView) bindings[32], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[11], (ConstraintLayout) bindings[26],
                (View) bindings[10]);

        // Clears the tags that mapBindings used to find each view, so those view tags are free
        // again for other use once binding starts.
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.coverImage.setTag(null);
        this.playImage.setTag(null);
        this.iconImage.setTag(null);
        this.dateText.setTag(null);
        this.moreImage.setTag(null);
        this.checkImage.setTag(null);
        this.arrowImage.setTag(null);
        this.statusImage.setTag(null);
        this.placeholderLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slot 18 is a tagged view, so its tag is cleared right after it is stored, like the
        // superclass views above.
        ivCover = (ImageView) bindings[18];

        ivCover.setTag(null);

        // Slot 5 holds the badge text, which only gets fixed background styling during the full
        // rebind.
        tvBadge = (TextView) bindings[5];

        tvBadge.setTag(null);

        this.refreshLayout.setTag(null);
        this.listView.setTag(null);
        this.tagList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.authorText.setTag(null);
        this.countText.setTag(null);
        this.shareImage.setTag(null);
        this.sizeText.setTag(null);
        this.timeText.setTag(null);
        this.footerLayout.setTag(null);
        this.divider.setTag(null);

        // Tags the root so the binding can be found again from its root view later.
        setRootTag(root);

        // The ids run from 1 to 16 and each is used once. Creating them here, before
        // invalidateAll, ensures they exist when the full-rebind block attaches them to views.
        mCallback10 = new ClickListener(this, 10);
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 13);
        mCallback14 = new ClickListener(this, 14);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback11 = new ClickListener(this, 11);
        mCallback9 = new ClickListener(this, 9);
        mCallback12 = new ClickListener(this, 12);
        mCallback5 = new ClickListener(this, 5);
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 15);
        mCallback16 = new ClickListener(this, 16);
        mCallback4 = new ClickListener(this, 4);

        // Sets only bit 21 and requests a rebind. Every view-update block in executeBindings tests
        // bit 21, so the first pass sets all listeners, styling and visibilities.
        invalidateAll();

    }

    /**
     * Runs one binding pass. It takes the pending dirty bits, reads each needed LiveData value
     * once, registers the LiveData it reads so later changes come back through onFieldChange,
     * works out the visibilities and then updates only the views whose masks match.
     */
    @Override
    public void executeBindings()
    {
        // This local shadows the field. Every later OR into mDirtyFlags in this method only
        // changes the local copy, which holds branch bits for this pass. These bits steer later
        // checks and are dropped when the method returns.
        long mDirtyFlags;

        // The bits are copied and the field is cleared in one locked step. A change that arrives
        // while this pass runs sets fresh bits in the field and is handled by the next pass
        // instead of being lost.
        synchronized (this)
        {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The five variables are read into locals once, so a setVariable call during the pass
        // cannot mix old and new values inside it.
        ShelfViewModel viewModel = this.itemData;
        BaseQuickAdapter videoAdapter = this.videoItemState;
        BaseQuickAdapter bookAdapter = itemState;
        BindingClickHandler refreshListener = this.filter;
        boolean editMode;
        boolean notEditMode;
        LoadState videoStatusValue;
        boolean allCheckedValue;
        BindingCommand<Void> retryCommand;
        boolean notEmpty;
        boolean refreshingValue;
        int dismissVisibility;
        BindingCommand<BannerClickEvent> itemEventCommand;
        Boolean editModeBoxed;
        AdapterDataEntity videoListValue;
        LoadState bookStatusValue;
        BindingCommand<BannerClickEvent> scrollCommand;
        int checkVisibility;
        AdapterDataEntity bookListValue;
        int editVisibility;
        Boolean dismissFlagBoxed;
        String coverUrlValue;
        LiveData editModeData;
        boolean isVideoMode;
        int normalVisibility;
        LiveData dismissFlagData;
        boolean isBookMode;
        boolean dismissFlagValue;
        int videoListVisibility;
        int bookListVisibility;

        // 0x3DFFFF covers the LiveData bits 0 to 15 and the variable bits 16 and 18 to 21. It
        // leaves out bit 17, so a new click proxy alone skips all value work. The callbacks read
        // sortOption at tap time anyway.
        if ((0x3DFFFFL & mDirtyFlags) != 0L)
        {
            // 0x2D0000 is bits 16, 18, 19 and 21. The item command is needed again when the view
            // model or either adapter changes, because both bindRecyclerAdapter calls below pass
            // it along.
            if ((0x2D0000L & mDirtyFlags) != 0L && viewModel != null)
            {
                itemEventCommand = viewModel.itemEventCommand;
            }
            else
            {
                itemEventCommand = null;
            }
            // 0x310002 is bit 1 (refreshing), bit 16 (view model), bit 20 (filter) and bit 21. The
            // same mask guards bindRefresh below, which also needs the filter handler.
            if ((mDirtyFlags & 0x310002L) != 0L)
            {
                LiveData refreshingData;
                if (viewModel != null)
                {
                    refreshingData = viewModel.refreshing;
                }
                else
                {
                    refreshingData = null;
                }
                // Registers the LiveData under slot 1, or drops the old one if it is null. Later
                // changes to it then set bit 0x2 through onFieldChange.
                updateLiveDataRegistration(1, refreshingData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value both read as not refreshing.
                refreshingValue = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            }
            else
            {
                refreshingValue = false;
            }
            // 0x214004 is bit 2 (book load state), bit 14 (book data), bit 16 and bit 21. The
            // state and the data are read together because bindResultData below always takes both.
            if ((mDirtyFlags & 0x214004L) != 0L)
            {
                LiveData bookStatusData;
                LiveData bookListData;
                if (viewModel != null)
                {
                    bookStatusData = viewModel.bookShelfState;
                    bookListData = viewModel.bookShelfData;
                }
                else
                {
                    bookStatusData = null;
                    bookListData = null;
                }
                // Slot 2 holds a SingleLiveEvent and slot 14 holds a MutableLiveData.
                // onFieldChange casts each slot to its own type, so the slot numbers must stay
                // paired with these fields.
                updateLiveDataRegistration(2, bookStatusData);
                updateLiveDataRegistration(14, bookListData);
                if (bookStatusData != null)
                {
                    bookStatusValue = (LoadState) bookStatusData.getValue();
                }
                else
                {
                    bookStatusValue = null;
                }
                if (bookListData != null)
                {
                    bookListValue = (AdapterDataEntity) bookListData.getValue();
                }
                else
                {
                    bookListValue = null;
                }
            }
            else
            {
                bookStatusValue = null;
                bookListValue = null;
            }
            // Load mode picks which list is shown. 1 is the book shelf and 2 is the favorites
            // list.
            long modeDirty = mDirtyFlags & 0x210008L;
            if (modeDirty != 0L)
            {
                LiveData modeData;
                if (viewModel != null)
                {
                    modeData = viewModel.loadMode;
                }
                else
                {
                    modeData = null;
                }
                updateLiveDataRegistration(3, modeData);
                // A null mode unboxes to 0, so neither flag is set and both lists below become
                // GONE until the view model posts 1 or 2.
                int modeValue = ViewDataBinding.safeUnbox(modeData != null ? (Integer) modeData.getValue() : null);
                if (modeValue == 1)
                {
                    isBookMode = true;
                }
                else
                {
                    isBookMode = false;
                }
                if (modeValue == 2)
                {
                    isVideoMode = true;
                }
                else
                {
                    isVideoMode = false;
                }
                if (modeDirty != 0L)
                {
                    // Records which branch was taken as a high bit in the local copy only. Nothing
                    // later in this pass tests these two bits.
                    mDirtyFlags |= isBookMode ? 562949953421312L : 281474976710656L;
                }
                if ((mDirtyFlags & 0x210008L) != 0L)
                {
                    mDirtyFlags |= isVideoMode ? 2147483648L : 1073741824L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE throughout this method. For example, mode 1
                // gives the book list 0 and the video list 8, and mode 2 gives the reverse.
                if (isBookMode)
                {
                    bookListVisibility = 0;
                }
                else
                {
                    bookListVisibility = 8;
                }
                if (!isVideoMode)
                {
                    videoListVisibility = 8;
                }
                else
                {
                    videoListVisibility = 0;
                }
            }
            else
            {
                // These defaults are never shown: the views that use these values are only touched
                // under mask 0x210008, which is the same mask that fills them.
                isVideoMode = false;
                isBookMode = false;
                bookListVisibility = 0;
                videoListVisibility = 0;
            }
            // discountIcon feeds the image URL loaded into ivCover. It is read only when bit 4,
            // the view model or a full rebind is dirty.
            if ((mDirtyFlags & 0x210010L) != 0L)
            {
                LiveData coverUrlData;
                if (viewModel != null)
                {
                    coverUrlData = viewModel.discountIcon;
                }
                else
                {
                    coverUrlData = null;
                }
                updateLiveDataRegistration(4, coverUrlData);
                if (coverUrlData != null)
                {
                    coverUrlValue = (String) coverUrlData.getValue();
                }
                else
                {
                    coverUrlValue = null;
                }
            }
            else
            {
                coverUrlValue = null;
            }
            // checkVisible controls checkImage directly. True gives VISIBLE and false or null
            // gives GONE.
            long checkDirty = mDirtyFlags & 0x210040L;
            if (checkDirty != 0L)
            {
                LiveData checkVisibleData;
                if (viewModel != null)
                {
                    checkVisibleData = viewModel.checkVisible;
                }
                else
                {
                    checkVisibleData = null;
                }
                updateLiveDataRegistration(6, checkVisibleData);
                boolean checkVisibleValue = ViewDataBinding.safeUnbox(checkVisibleData != null ? (Boolean) checkVisibleData.getValue() : null);
                if (checkDirty != 0L)
                {
                    mDirtyFlags |= checkVisibleValue ? 9007199254740992L : 4503599627370496L;
                }
                if (!checkVisibleValue)
                {
                    checkVisibility = 8;
                }
                else
                {
                    checkVisibility = 0;
                }
            }
            else
            {
                checkVisibility = 0;
            }
            // 0x210480 is bit 7 (favorites data), bit 10 (favorites state), bit 16 and bit 21.
            // Like the book pair, both values are read together for bindResultData.
            if ((mDirtyFlags & 0x210480L) != 0L)
            {
                LiveData videoListData;
                LiveData videoStatusData;
                if (viewModel != null)
                {
                    videoListData = viewModel.favoritesData;
                    videoStatusData = viewModel.favoritesState;
                }
                else
                {
                    videoListData = null;
                    videoStatusData = null;
                }
                updateLiveDataRegistration(7, videoListData);
                updateLiveDataRegistration(10, videoStatusData);
                if (videoListData != null)
                {
                    videoListValue = (AdapterDataEntity) videoListData.getValue();
                }
                else
                {
                    videoListValue = null;
                }
                if (videoStatusData != null)
                {
                    videoStatusValue = (LoadState) videoStatusData.getValue();
                }
                else
                {
                    videoStatusValue = null;
                }
            }
            else
            {
                videoListValue = null;
                videoStatusValue = null;
            }
            // 0x212921 is bits 0, 5, 8, 11 and 13. Edit mode is read whenever it or any value
            // combined with it later changes: ad count, countdown, incentive or notify status.
            // That way every combination below sees a current editMode.
            if ((mDirtyFlags & 0x212921L) != 0L)
            {
                if (viewModel != null)
                {
                    editModeData = viewModel.selectMode;
                }
                else
                {
                    editModeData = null;
                }
                updateLiveDataRegistration(8, editModeData);
                if (editModeData != null)
                {
                    // The boxed value is kept as well, so the block at the later selectMode
                    // re-read can fall back to it when the LiveData is missing.
                    editModeBoxed = (Boolean) editModeData.getValue();
                }
                else
                {
                    editModeBoxed = null;
                }
                editMode = ViewDataBinding.safeUnbox(editModeBoxed);
                // The branch bits set here decide which second LiveData must be read later. For
                // example, bit 0x1000000000 (not editing) later triggers the countdown read, and
                // bit 0x4000000000 (not editing) later triggers the incentive read. In edit mode
                // those reads are skipped because the result is GONE anyway.
                if ((mDirtyFlags & 0x210100L) != 0L)
                {
                    mDirtyFlags |= editMode ? 33554432L : 16777216L;
                }
                if ((mDirtyFlags & 0x100000210100L) != 0L)
                {
                    mDirtyFlags |= editMode ? 34359738368L : 17179869184L;
                }
                if ((mDirtyFlags & 0x210120L) != 0L)
                {
                    if (editMode)
                    {
                        mDirtyFlags |= 0x2000000000L;
                    }
                    else
                    {
                        mDirtyFlags |= 0x1000000000L;
                    }
                }
                if ((mDirtyFlags & 0x210901L) != 0L)
                {
                    if (editMode)
                    {
                        mDirtyFlags |= 0x8000000000L;
                    }
                    else
                    {
                        mDirtyFlags |= 0x4000000000L;
                    }
                }
                // The edit-only divider and the normal-only right panel are exact opposites.
                // Editing gives divider 0 and right panel 8; not editing gives divider 8 and right
                // panel 0.
                if ((mDirtyFlags & 0x210100L) != 0L)
                {
                    if (editMode)
                    {
                        editVisibility = 0;
                    }
                    else
                    {
                        editVisibility = 8;
                    }
                    if (editMode)
                    {
                        normalVisibility = 8;
                    }
                    else
                    {
                        normalVisibility = 0;
                    }
                }
                else
                {
                    editVisibility = 0;
                    normalVisibility = 0;
                }
                // 0x212100 is bits 8 and 13. The notify tip depends on both edit mode and notify
                // status, so either change recomputes it.
                long tipDirty = mDirtyFlags & 0x212100L;
                if (tipDirty != 0L)
                {
                    notEditMode = !editMode;
                    if (tipDirty != 0L)
                    {
                        if (notEditMode)
                        {
                            mDirtyFlags |= 0x800000L;
                        }
                        else
                        {
                            mDirtyFlags |= 0x400000L;
                        }
                    }
                }
                else
                {
                    notEditMode = false;
                }
            }
            else
            {
                editModeBoxed = null;
                editModeData = null;
                editMode = false;
                editVisibility = 0;
                normalVisibility = 0;
                notEditMode = false;
            }
            // hasBoundAccount decides the footer tip. It is combined with edit mode, so the mask
            // 0x210300 holds bit 9 and bit 8.
            long allCheckedDirty = mDirtyFlags & 0x210300L;
            if (allCheckedDirty != 0L)
            {
                LiveData allCheckedData;
                if (viewModel != null)
                {
                    allCheckedData = viewModel.hasBoundAccount;
                }
                else
                {
                    allCheckedData = null;
                }
                updateLiveDataRegistration(9, allCheckedData);
                allCheckedValue = ViewDataBinding.safeUnbox(allCheckedData != null ? (Boolean) allCheckedData.getValue() : null);
                if (allCheckedDirty != 0L)
                {
                    // The false branch sets bit 44 (17592186044416). The later selectMode block
                    // tests that bit so the footer can learn normalVisibility even when only
                    // hasBoundAccount changed. In that case the edit-mode section above did not
                    // run.
                    mDirtyFlags |= allCheckedValue ? 35184372088832L : 17592186044416L;
                }
            }
            else
            {
                allCheckedValue = false;
            }
            // notifyStatus drives statusImage directly and the notify tip on timeText together
            // with edit mode.
            long dismissDirty = mDirtyFlags & 0x212000L;
            if (dismissDirty != 0L)
            {
                if (viewModel != null)
                {
                    dismissFlagData = viewModel.notifyStatus;
                }
                else
                {
                    dismissFlagData = null;
                }
                updateLiveDataRegistration(13, dismissFlagData);
                if (dismissFlagData != null)
                {
                    dismissFlagBoxed = (Boolean) dismissFlagData.getValue();
                }
                else
                {
                    dismissFlagBoxed = null;
                }
                dismissFlagValue = ViewDataBinding.safeUnbox(dismissFlagBoxed);
                if (dismissDirty != 0L)
                {
                    mDirtyFlags |= dismissFlagValue ? 536870912L : 268435456L;
                }
                // True gives statusImage VISIBLE (0), and false or null gives GONE (8).
                if (dismissFlagValue)
                {
                    dismissVisibility = 0;
                }
                else
                {
                    dismissVisibility = 8;
                }
            }
            else
            {
                dismissFlagData = null;
                dismissVisibility = 0;
                dismissFlagBoxed = null;
                dismissFlagValue = false;
            }
            // One retry command serves both lists, so it is fetched when either list's state or
            // data is dirty. 0x214484 covers bits 2, 7, 10 and 14 plus bit 16 and bit 21.
            if ((mDirtyFlags & 0x214484L) != 0L && viewModel != null)
            {
                retryCommand = viewModel.refreshCommand;
            }
            else
            {
                retryCommand = null;
            }
            // 0x219100 is bits 8, 12 and 15 (edit mode, check-in flag, empty flag). The empty flag
            // feeds only the check-in icon's visibility.
            long emptyDirty = mDirtyFlags & 0x219100L;
            if (emptyDirty != 0L)
            {
                LiveData emptyFlagData;
                if (viewModel != null)
                {
                    emptyFlagData = viewModel.emptyFlag;
                }
                else
                {
                    emptyFlagData = null;
                }
                updateLiveDataRegistration(15, emptyFlagData);
                // Inverted on read: notEmpty is true when emptyFlag is false. A null flag unboxes
                // to false, so a missing flag counts as not empty and hides the check-in icon.
                notEmpty = !ViewDataBinding.safeUnbox(emptyFlagData != null ? (Boolean) emptyFlagData.getValue() : null);
                if (emptyDirty != 0L)
                {
                    // The false branch sets bit 40. Bit 40 is also tested by the selectMode
                    // re-read block, so an empty list gets a current edit mode for the check-in
                    // rule.
                    mDirtyFlags |= notEmpty ? 2199023255552L : 1099511627776L;
                }
            }
            else
            {
                notEmpty = false;
            }
            // The scroll command goes to both lists. It depends only on the view model, so only
            // bit 16 or bit 21 refetch it.
            if ((mDirtyFlags & 0x210000L) != 0L && viewModel != null)
            {
                scrollCommand = viewModel.scrollCommand;
            }
            else
            {
                scrollCommand = null;
            }
        }
        else
        {
            // No input bit was dirty, so every value gets a neutral default. No view-update block
            // will run in this case either, since each of them needs one of those bits.
            refreshingValue = false;
            checkVisibility = 0;
            videoListVisibility = 0;
            coverUrlValue = null;
            isVideoMode = false;
            dismissVisibility = 0;
            scrollCommand = null;
            isBookMode = false;
            bookListVisibility = 0;
            editVisibility = 0;
            editModeBoxed = null;
            dismissFlagBoxed = null;
            notEmpty = false;
            bookListValue = null;
            bookStatusValue = null;
            editMode = false;
            normalVisibility = 0;
            notEditMode = false;
            videoListValue = null;
            videoStatusValue = null;
            allCheckedValue = false;
            editModeData = null;
            dismissFlagValue = false;
            dismissFlagData = null;
            retryCommand = null;
            itemEventCommand = null;
        }
        // 0x110000000000 is bits 40 and 44, set above when the list is empty or no account is
        // bound. This re-reads selectMode for passes where the main edit-mode section was skipped.
        // For example, if only hasBoundAccount changed to false, bit 9 alone is not in 0x212921,
        // so editMode is fetched here.
        if ((mDirtyFlags & 0x110000000000L) != 0L)
        {
            if (viewModel != null)
            {
                editModeData = viewModel.selectMode;
            }
            updateLiveDataRegistration(8, editModeData);
            // When the LiveData is missing, this falls back to the boxed value from the main
            // section, which is null in the case that leads here, so it unboxes to false.
            editMode = ViewDataBinding.safeUnbox(editModeData != null ? (Boolean) editModeData.getValue() : editModeBoxed);
            if ((mDirtyFlags & 0x210100L) != 0L)
            {
                mDirtyFlags |= editMode ? 33554432L : 16777216L;
            }
            if ((mDirtyFlags & 0x100000210100L) != 0L)
            {
                mDirtyFlags |= editMode ? 34359738368L : 17179869184L;
            }
            if ((mDirtyFlags & 0x210120L) != 0L)
            {
                if (editMode)
                {
                    mDirtyFlags |= 0x2000000000L;
                }
                else
                {
                    mDirtyFlags |= 0x1000000000L;
                }
            }
            if ((mDirtyFlags & 0x210901L) != 0L)
            {
                if (editMode)
                {
                    mDirtyFlags |= 0x8000000000L;
                }
                else
                {
                    mDirtyFlags |= 0x4000000000L;
                }
            }
            // Only the bit-44 path needs normalVisibility here, for the footer tip. Editing gives
            // 8 and not editing gives 0.
            if ((mDirtyFlags & 0x100000000000L) != 0L)
            {
                if (editMode)
                {
                    normalVisibility = 8;
                }
                else
                {
                    normalVisibility = 0;
                }
            }
        }
        // Bit 0x800000 means not editing, so the notify tip may show and notifyStatus must be
        // known. When notifyStatus was already read above, the boxed fallback keeps that value.
        if ((mDirtyFlags & 0x800000L) != 0L)
        {
            if (viewModel != null)
            {
                dismissFlagData = viewModel.notifyStatus;
            }
            updateLiveDataRegistration(13, dismissFlagData);
            dismissFlagValue = ViewDataBinding.safeUnbox(dismissFlagData != null ? (Boolean) dismissFlagData.getValue() : dismissFlagBoxed);
            if ((mDirtyFlags & 0x212000L) != 0L)
            {
                mDirtyFlags |= dismissFlagValue ? 536870912L : 268435456L;
            }
        }
        // The notify tip shows only when both not editing and notifyStatus are true. For example,
        // editing with notifyStatus true gives 8, and not editing with true gives 0.
        long notifyTipDirty = mDirtyFlags & 0x212100L;
        int notifyTipVisibility;
        if (notifyTipDirty != 0L)
        {
            // Forces the combined result to false while editing. The flag name keeps its old
            // meaning no longer; from here on it means tip shown.
            if (!notEditMode)
            {
                dismissFlagValue = false;
            }
            if (notifyTipDirty != 0L)
            {
                mDirtyFlags |= dismissFlagValue ? 36028797018963968L : 18014398509481984L;
            }
            notifyTipVisibility = dismissFlagValue ? 0 : 8;
        }
        else
        {
            notifyTipVisibility = 0;
        }
        // Starts the check-in rule: the icon is hidden outright if the list is not empty or edit
        // mode is on. Only an empty list outside edit mode goes on to consult checkinVisible.
        long checkInDirty = mDirtyFlags & 0x219100L;
        boolean checkInHidden;
        if (checkInDirty != 0L)
        {
            if (notEmpty)
            {
                checkInHidden = true;
            }
            else
            {
                checkInHidden = editMode;
            }
            if (checkInDirty != 0L)
            {
                // False sets bit 26 (67108864, 0x4000000), which is the bit that makes the
                // checkinVisible read below happen.
                mDirtyFlags |= checkInHidden ? 134217728L : 67108864L;
            }
        }
        else
        {
            checkInHidden = false;
        }
        // Footer tip: when bit 8 or 9 is dirty, a bound account gives GONE (8); otherwise it
        // follows normalVisibility, GONE in edit mode and VISIBLE outside it. If neither bit is
        // dirty the value is unused.
        int loginTipVisibility = (mDirtyFlags & 0x210300L) != 0L ? allCheckedValue ? 8 : normalVisibility : 0;
        boolean bannerHidden;
        // Bit 0x1000000000 was set only when not editing, so countdownVisible is fetched only when
        // it can change the result.
        if ((mDirtyFlags & 0x1000000000L) != 0L)
        {
            LiveData bannerVisibleData;
            if (viewModel != null)
            {
                bannerVisibleData = viewModel.countdownVisible;
            }
            else
            {
                bannerVisibleData = null;
            }
            updateLiveDataRegistration(5, bannerVisibleData);
            // Stored inverted: a false or null countdown flag means hidden.
            bannerHidden = !ViewDataBinding.safeUnbox(bannerVisibleData != null ? (Boolean) bannerVisibleData.getValue() : null);
        }
        else
        {
            bannerHidden = false;
        }
        boolean cancelHidden;
        // Bit 0x4000000000 was set only when not editing, so incentiveVisible is read only then. A
        // false or null value means the incentive image is hidden.
        if ((mDirtyFlags & 0x4000000000L) != 0L)
        {
            LiveData cancelShownData;
            if (viewModel != null)
            {
                cancelShownData = viewModel.incentiveVisible;
            }
            else
            {
                cancelShownData = null;
            }
            updateLiveDataRegistration(11, cancelShownData);
            cancelHidden = !ViewDataBinding.safeUnbox(cancelShownData != null ? (Boolean) cancelShownData.getValue() : null);
        }
        else
        {
            cancelHidden = false;
        }
        boolean observeHidden;
        // Reached only through bit 0x4000000 from the check-in rule, which means the list is empty
        // and edit mode is off.
        if ((mDirtyFlags & 0x4000000L) != 0L)
        {
            LiveData cancelObserveData;
            if (viewModel != null)
            {
                cancelObserveData = viewModel.checkinVisible;
            }
            else
            {
                cancelObserveData = null;
            }
            updateLiveDataRegistration(12, cancelObserveData);
            observeHidden = !ViewDataBinding.safeUnbox(cancelObserveData != null ? (Boolean) cancelObserveData.getValue() : null);
        }
        else
        {
            observeHidden = false;
        }
        // Final check-in visibility: hidden if the first rule already hid it, otherwise hidden
        // when checkinVisible is false. For example, an empty list, no edit mode and
        // checkinVisible true give 0 for playImage.
        long checkInVisibilityDirty = mDirtyFlags & 0x219100L;
        int checkInVisibility;
        if (checkInVisibilityDirty != 0L)
        {
            if (checkInHidden)
            {
                observeHidden = true;
            }
            if (checkInVisibilityDirty != 0L)
            {
                mDirtyFlags |= observeHidden ? 140737488355328L : 70368744177664L;
            }
            if (observeHidden)
            {
                checkInVisibility = 8;
            }
            else
            {
                checkInVisibility = 0;
            }
        }
        else
        {
            checkInVisibility = 0;
        }
        // Final banner visibility for rootLayout and contentLayout: GONE in edit mode, otherwise
        // GONE unless countdownVisible is true.
        long bannerDirty = mDirtyFlags & 0x210120L;
        int bannerVisibility;
        if (bannerDirty != 0L)
        {
            if (editMode)
            {
                bannerHidden = true;
            }
            if (bannerDirty != 0L)
            {
                mDirtyFlags |= bannerHidden ? 2251799813685248L : 1125899906842624L;
            }
            if (bannerHidden)
            {
                bannerVisibility = 8;
            }
            else
            {
                bannerVisibility = 0;
            }
        }
        else
        {
            bannerVisibility = 0;
        }
        // Edit mode hides the incentive image regardless of incentiveVisible. The branch bits then
        // decide whether the remaining ad count must be read.
        long adDirty = mDirtyFlags & 0x210901L;
        if (adDirty != 0L)
        {
            if (editMode)
            {
                cancelHidden = true;
            }
            if (adDirty != 0L)
            {
                // Bit 32 (4294967296, 0x100000000) is set when the image may still show, which
                // triggers the adWatchTimes read below.
                mDirtyFlags |= cancelHidden ? 8589934592L : 4294967296L;
            }
        }
        else
        {
            cancelHidden = false;
        }
        boolean adsExhausted;
        // Only runs when the image is not already hidden by edit mode or by incentiveVisible.
        if ((mDirtyFlags & 0x100000000L) != 0L)
        {
            LiveData adWatchTimesData;
            if (viewModel != null)
            {
                adWatchTimesData = viewModel.adWatchTimes;
            }
            else
            {
                adWatchTimesData = null;
            }
            updateLiveDataRegistration(0, adWatchTimesData);
            AdWatchTimesBean adWatchTimes;
            if (adWatchTimesData != null)
            {
                adWatchTimes = (AdWatchTimesBean) adWatchTimesData.getValue();
            }
            else
            {
                adWatchTimes = null;
            }
            // A null bean counts as 0 remaining. For example, remain 3 keeps the image while
            // remain 0 or -1 counts as exhausted.
            if ((adWatchTimes != null ? adWatchTimes.getRemain() : 0) <= 0)
            {
                adsExhausted = true;
            }
            else
            {
                adsExhausted = false;
            }
        }
        else
        {
            adsExhausted = false;
        }
        // Final visibility for coverImage: GONE if editing, if incentiveVisible is false or if no
        // ad watches remain. Otherwise it is VISIBLE.
        long adVisibilityDirty = mDirtyFlags & 0x210901L;
        int adVisibility;
        if (adVisibilityDirty != 0L)
        {
            if (cancelHidden)
            {
                adsExhausted = true;
            }
            if (adVisibilityDirty != 0L)
            {
                mDirtyFlags |= adsExhausted ? 8796093022208L : 4398046511104L;
            }
            adVisibility = adsExhausted ? 8 : 0;
        }
        else
        {
            adVisibility = 0;
        }

        // Full rebind only: attaches every click callback and applies fixed styling once. Later
        // passes without bit 21 leave these listeners in place.
        if ((mDirtyFlags & 0x200000L) != 0L)
        {
            checkBox.setOnClickListener(mCallback12);
            contentLayout.setOnClickListener(mCallback10);
            // The literal arguments are passed to ThemeBindingAdapters unchanged, and their
            // meaning is defined there. Only the first argument differs between the styled views.
            ThemeBindingAdapters.setBackgroundStates(contentLayout, -3268843, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
            leftLayout.setOnClickListener(mCallback16);
            coverImage.setOnClickListener(mCallback8);
            playImage.setOnClickListener(mCallback11);
            iconImage.setOnClickListener(mCallback15);
            dateText.setOnClickListener(mCallback5);
            moreImage.setOnClickListener(mCallback3);
            arrowImage.setOnClickListener(mCallback4);
            // statusImage and timeText get their listener through ListenerBindingAdapter instead
            // of setOnClickListener directly.
            ListenerBindingAdapter.setOnClick(statusImage, mCallback7);
            // setFitBarHeight is called on placeholderLayout with true.
            ThemeBindingAdapters.setFitBarHeight(placeholderLayout, true);
            ivCover.setOnClickListener(mCallback9);
            ThemeBindingAdapters.setBackgroundStates(tvBadge, -244675, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0,
                    null);
            titleText.setOnClickListener(mCallback13);
            ThemeBindingAdapters.setBackgroundStates(subtitleText, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            ThemeBindingAdapters.setBackgroundStates(authorText, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0,
                    0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(countText, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0,
                    0, 0, null);
            shareImage.setOnClickListener(mCallback1);
            sizeText.setOnClickListener(mCallback2);
            ListenerBindingAdapter.setOnClick(timeText, mCallback6);
            footerLayout.setOnClickListener(mCallback14);
            ThemeBindingAdapters.setBackgroundStates(footerLayout, -15394001, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
        }
        // Both layouts share one banner visibility, so they always show or hide together.
        if ((mDirtyFlags & 0x210120L) != 0L)
        {
            rootLayout.setVisibility(bannerVisibility);
            contentLayout.setVisibility(bannerVisibility);
        }
        // Applies the edit-mode pair: the right panel shows outside edit mode and the divider
        // shows only inside it.
        if ((mDirtyFlags & 0x210100L) != 0L)
        {
            rightLayout.setVisibility(normalVisibility);
            divider.setVisibility(editVisibility);
        }
        // coverImage carries the rewarded-ad click (id 8), so hiding it also removes the way to
        // start an ad from this screen.
        if ((mDirtyFlags & 0x210901L) != 0L)
        {
            coverImage.setVisibility(adVisibility);
        }
        // playImage carries the check-in click (id 11) and appears only under the check-in rule
        // above.
        if ((mDirtyFlags & 0x219100L) != 0L)
        {
            playImage.setVisibility(checkInVisibility);
        }
        if ((0x210040L & mDirtyFlags) != 0L)
        {
            checkImage.setVisibility(checkVisibility);
        }
        if ((mDirtyFlags & 0x212000L) != 0L)
        {
            statusImage.setVisibility(dismissVisibility);
        }
        // The URL may be null when discountIcon is unset or no view model is bound. It is passed
        // on unchanged to ImageBindingAdapters.
        if ((0x210010L & mDirtyFlags) != 0L)
        {
            ImageBindingAdapters.loadImage(ivCover, coverUrlValue, null, null);
        }
        // The refresh layout gets the filter handler as its listener and the current refreshing
        // flag on the same mask that read them.
        if ((mDirtyFlags & 0x310002L) != 0L)
        {
            SmartRefreshBindings.bindRefresh(refreshLayout, refreshListener, refreshingValue);
        }
        if ((0x210000L & mDirtyFlags) != 0L)
        {
            // Both lists report scrolling through the same command, so the view model sees scrolls
            // from whichever list is shown.
            RecyclerViewBindings.bindScrollTrackCommand(listView, scrollCommand);
            RecyclerViewBindings.bindScrollTrackCommand(tagList, scrollCommand);
        }
        if ((mDirtyFlags & 0x210008L) != 0L)
        {
            listView.setVisibility(bookListVisibility);
            tagList.setVisibility(videoListVisibility);
            // The selected state marks the active tab. shareImage (tap id 1, mode 1) is selected
            // for books and sizeText (tap id 2, mode 2) for favorites.
            shareImage.setSelected(isBookMode);
            sizeText.setSelected(isVideoMode);
        }
        // 0x290000 is bits 16, 19 and 21: the view model (for the item command) or the book
        // adapter. The book list gets 20.0F where the favorites list gets 0.0F.
        if ((0x290000L & mDirtyFlags) != 0L)
        {
            RecyclerViewBindings.bindRecyclerAdapter(listView, bookAdapter, 20.0F, itemEventCommand, null, 0);
        }
        // Feeds the book list its data and load state with the shared retry command.
        if ((mDirtyFlags & 0x214004L) != 0L)
        {
            RecyclerViewBindings.bindResultData(listView, bookListValue, bookStatusValue, retryCommand, null, null);
        }
        // Same as the book list, but with the favorites data and state.
        if ((0x210480L & mDirtyFlags) != 0L)
        {
            RecyclerViewBindings.bindResultData(tagList, videoListValue, videoStatusValue, retryCommand, null, null);
        }
        // 0x250000 is bits 16, 18 and 21: the view model or the favorites adapter.
        if ((0x250000L & mDirtyFlags) != 0L)
        {
            RecyclerViewBindings.bindRecyclerAdapter(tagList, videoAdapter, 0.0F, itemEventCommand, null, null);
        }
        // timeText is the notify tip. Its tap (id 6) opens the notification settings.
        if ((mDirtyFlags & 0x212100L) != 0L)
        {
            timeText.setVisibility(notifyTipVisibility);
        }
        // footerLayout is the account tip. Its tap (id 14) opens the profile screen.
        if ((mDirtyFlags & 0x210300L) != 0L)
        {
            footerLayout.setVisibility(loginTipVisibility);
        }
    }

    /**
     * Any set bit, whether a LiveData slot, a variable or a full rebind, means a pass is still
     * due. The read is locked so it sees bits set from other threads.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a tap by the id given to its ClickListener. Every case reads sortOption when the
     * tap happens and does nothing if no proxy is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view)
    {
        switch (sourceId)
        {
            // Ids 1 and 2 ask the proxy to switch the shown list to mode 1 (books) or mode 2
            // (favorites).
            case 1:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    clickProxy.switchMode(1);
                }
                break;
            }
            case 2:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    clickProxy.switchMode(2);
                }
                break;
            }
            // Opens the message center through the fragment's navigateSafely.
            case 3:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    BaseFragment fragment = clickProxy.mContent;
                    fragment.navigateSafely(R.id.action2messageCenter);
                }
                break;
            }
            // Opens search and logs an analytics event with no page tracker.
            case 4:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    BaseFragment fragment = clickProxy.mContent;
                    fragment.navigateSafely(R.id.fragment_search);
                    Analytics.Holder.INSTANCE.logEventOnly("citySearch", null);
                }
                break;
            }
            // Enters edit mode. The break below runs inside try and leaves the switch without
            // posting anything. If a LiveData value is null, the exception is caught and printed
            // and edit mode stays off.
            case 5:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    try
                    {
                        DataBindingFragment fragment = clickProxy.mContent;
                        // Editing is refused while the current tab's list is empty
                        if (((ShelfViewModel) fragment.vm).loadMode.getValue().intValue() == 1
                                && (CollectionUtils.isEmpty(((ShelfViewModel) clickProxy.mContent.vm).bookShelfData
                                .getValue().data) || ((ShelfViewModel) clickProxy.mContent.vm).bookShelfData
                                .getValue().data.size() < 1)
                                || ((ShelfViewModel) clickProxy.mContent.vm).loadMode.getValue()
                                .intValue() == 2
                                && (CollectionUtils.isEmpty(((ShelfViewModel) clickProxy.mContent.vm).favoritesData
                                .getValue().data) || ((ShelfViewModel) clickProxy.mContent.vm).favoritesData
                                .getValue().data.size() < 1))
                        {
                            ToastUtils.show(clickProxy.mContent.getString(R.string.bookshelf_empty_edit_txt));
                            break;
                        }
                        ((ShelfViewModel) clickProxy.mContent.vm).selectMode.postValue(Boolean.TRUE);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Opens the app's notification settings with the package name and uid as extras. If
            // starting that activity throws, the general settings screen opens instead.
            case 6:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    DataBindingFragment fragment = clickProxy.mContent;
                    Context mActivity = fragment.mActivity;
                    // Rejects a null activity before any intent is built.
                    Intrinsics.checkNotNullParameter(mActivity, "context");
                    ApplicationInfo applicationInfo = mActivity.getApplicationInfo();
                    String packageName = mActivity.getApplicationContext().getPackageName();
                    int uid = applicationInfo.uid;
                    try
                    {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                        intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                        intent.putExtra("app_package", packageName);
                        intent.putExtra("app_uid", uid);
                        startContextActivity(mActivity, intent);
                    }
                    catch (Exception e)
                    {
                        startContextActivity(mActivity, new Intent("android.settings.SETTINGS"));
                    }
                }
                break;
            }
            // Dismisses the notify prompt: it hides statusImage through notifyStatus and stores
            // the current time and a dismissal count. The count starts at -1, so the first
            // dismissal saves 0 and the next one 1.
            case 7:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    DataBindingFragment fragment = clickProxy.mContent;
                    ((ShelfViewModel) fragment.vm).notifyStatus.postValue(Boolean.FALSE);
                    LibraryFragment libraryFragment = clickProxy.mContent;
                    AppCompatActivity mActivity = libraryFragment.mActivity;
                    ReadRecord pageTracker = libraryFragment.getPageTracker();
                    Intrinsics.checkNotNullParameter(mActivity, "context");
                    int notifyTimes = AppPrefs.getInstance().sharedPreferences.getInt("notify_times_permanent", -1);
                    AppPrefs prefs = AppPrefs.getInstance();
                    long currentTimeMillis = System.currentTimeMillis();
                    prefs.sharedPreferences.edit().putLong("notify_remind_permanent", currentTimeMillis).apply();
                    androidx.constraintlayout.motion.widget.IntSetting.save(AppPrefs.getInstance().sharedPreferences,
                            "notify_times_permanent", notifyTimes + 1);
                    // Logs the cancel event with the value 6 and the fragment's page tracker.
                    Analytics.Holder.INSTANCE.logEventWithValue("notificationSwitchCancel",
                            String.valueOf(6), "value", pageTracker);
                }
                break;
            }
            // Starts a rewarded ad. Taps are dropped while adLoading is set, while the view
            // model's lock is held elsewhere, or while the cooldown runs. The lock is released in
            // finally, including when the cooldown break leaves the switch early.
            case 8:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    LibraryFragment fragment = clickProxy.mContent;
                    synchronized (fragment)
                    {
                        BaseViewModel model = fragment.vm;
                        if (((ShelfViewModel) model).adLoading)
                        {
                            break;
                        }
                        if (((ShelfViewModel) model).lock.tryLock())
                        {
                            try
                            {
                                // While the ad cooldown runs, no new request is made.
                                if (fragment.isReadAdCoolingDown())
                                {
                                    break;
                                }
                                fragment.showLoadingDialog();
                                ((ShelfViewModel) fragment.vm).adLoading = true;
                                Log.d("loadGoogleAd", "init");
                                AdRequest request = new AdRequest.Builder().build();
                                // The result of the load goes to LibraryGoogleAdLoader, which
                                // receives the fragment.
                                RewardedAd.load(fragment.mActivity,
                                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                                        new LibraryGoogleAdLoader(fragment));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                ((ShelfViewModel) fragment.vm).adLoading = false;
                            }
                            finally
                            {
                                ((ShelfViewModel) fragment.vm).lock.unlock();
                            }
                        }
                    }
                }
                break;
            }
            // Ids 9 and 10 both open the share web page, passing rootLayout. They are wired to
            // ivCover and contentLayout.
            case 9:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    clickProxy.openShareWebPage(rootLayout);
                }
                break;
            }
            case 10:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    clickProxy.openShareWebPage(rootLayout);
                }
                break;
            }
            // Shows the check-in dialog under the tag "checkin" and sets EditModeListener as its
            // callback. It then logs the check-in event. Any exception is only printed.
            case 11:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    try
                    {
                        BaseFragment fragment = clickProxy.mContent;
                        CheckInDialog dialog = (CheckInDialog) fragment.getFragment("checkin",
                                CheckInDialog.class);
                        dialog.show(clickProxy.mContent.getParentFragmentManager(), "checkin");
                        dialog.setCallback(new EditModeListener(clickProxy));
                        Analytics.Holder.INSTANCE.logEventOnly("shelfSignin",
                                clickProxy.mContent.getPageTracker());
                    }
                    catch (Exception e)
                    {
                        System.out.println(e);
                    }
                }
                break;
            }
            // Applies the select-all box to every item of the list that is shown. If that list's
            // data is null, nothing changes and the count is not refreshed.
            case 12:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    DataBindingFragment fragment = clickProxy.mContent;
                    // A CheckBox toggles before its click listener runs, so this is the new state.
                    // Items get 2 when it is checked and 1 otherwise, then updateSelectedCount
                    // refreshes the total. Any mode other than 1 applies to videoList.
                    boolean checked = ((LibraryItemBinding2) fragment.mBinding).checkBox.isChecked();
                    if (((ShelfViewModel) clickProxy.mContent.vm).loadMode.getValue().intValue() == 1)
                    {
                        if (((ShelfViewModel) clickProxy.mContent.vm).bookShelfData.getValue().data != null)
                        {
                            Iterator iterator = ((ShelfViewModel) clickProxy.mContent.vm).bookShelfData
                                    .getValue().data.iterator();
                            while (iterator.hasNext())
                            {
                                ((LibraryBean) iterator.next()).checked.set(checked ? 2 : 1);
                            }
                            clickProxy.mContent.updateSelectedCount();
                        }
                        break;
                    }
                    if (((ShelfViewModel) clickProxy.mContent.vm).favoritesData.getValue().data != null)
                    {
                        Iterator iterator = ((ShelfViewModel) clickProxy.mContent.vm).favoritesData
                                .getValue().data.iterator();
                        while (iterator.hasNext())
                        {
                            ((EpisodeFavBean) iterator.next()).getChecked().set(checked ? 2 : 1);
                        }
                        clickProxy.mContent.updateSelectedCount();
                    }
                }
                break;
            }
            // Leaves edit mode. The posted false reaches the binding through slot 8 and restores
            // the normal panels.
            case 13:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    DataBindingFragment fragment = clickProxy.mContent;
                    ((ShelfViewModel) fragment.vm).selectMode.postValue(Boolean.FALSE);
                }
                break;
            }
            // Opens ProfileActivity through startFragmentActivity.
            case 14:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    Intent intent = new Intent(clickProxy.mContent.getContext(), ProfileActivity.class);
                    startFragmentActivity(clickProxy.mContent, intent);
                }
                break;
            }
            // Hides the account tip footer at once. It sets bindFlag on the view model as well.
            case 15:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    View loginTip = footerLayout;
                    DataBindingFragment fragment = clickProxy.mContent;
                    ((ShelfViewModel) fragment.vm).bindFlag = true;
                    // The view is hidden here; bindFlag keeps hasBoundAccount true from the next
                    // shelf load on, so the tip stays hidden when footerLayout is rebound.
                    loginTip.setVisibility(View.GONE);
                }
                break;
            }
            // Deletes selected items after confirmation. With nothing selected, a toast appears:
            // the book text in mode 1 and the video text in any other mode. Otherwise a confirm
            // dialog opens and LibraryDeleteListener handles the answer.
            case 16:
            {
                LibraryFragment.ClickProxy clickProxy = this.sortOption;
                if (clickProxy != null)
                {
                    if (clickProxy.mContent.updateSelectedCount() <= 0)
                    {
                        if (((ShelfViewModel) clickProxy.mContent.vm).loadMode.getValue().intValue()
                                == 1)
                        {
                            ToastUtils.show(clickProxy.mContent.getString(R.string.delete_book_empty_alert));
                            break;
                        }
                        ToastUtils.show(clickProxy.mContent.getString(R.string.delete_video_empty_alert));
                        break;
                    }
                    String bookMessage = clickProxy.mContent.getString(R.string.confirm_delete_book);
                    // The confirm text uses the video wording only in mode 2 and the book wording
                    // otherwise.
                    String message = ((ShelfViewModel) clickProxy.mContent.vm).loadMode.getValue().intValue()
                            == 2 ? clickProxy.mContent.getString(R.string.confirm_delete_video) : bookMessage;
                    // The message joins the confirm text, " nums " and the selected count, which
                    // is fetched again here. "deleteAll" is passed as a fixed string argument.
                    ConfirmDialog.show(clickProxy.mContent.getContext(),
                            androidx.appcompat.widget.TwoPartTextBuilder.startWith(message, " nums ")
                                    .append(clickProxy.mContent.updateSelectedCount()).toString(), "",
                            clickProxy.mContent.getString(R.string.system_cancel),
                            clickProxy.mContent.getString(R.string.system_confirm), "deleteAll",
                            new LibraryDeleteListener(clickProxy));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Marks everything for rebinding and schedules a pass.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns bit 21 instead of OR-ing it, dropping any pending bits. This loses nothing,
            // because bit 21 is part of every view-update mask and so recomputes all values.
            mDirtyFlags = 2097152L;
        }
        requestRebind();

    }

    /**
     * Called when an observed LiveData changes. The slot id picks the bit to set: slot n sets bit
     * 1 shifted left by n. Slot 8 (selectMode), for example, sets 0x100.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order matches the updateLiveDataRegistration calls: 0 adWatchTimes, 1 refreshing, 2
        // bookShelfState, 3 loadMode, 4 discountIcon, 5 countdownVisible, 6 checkVisible, 7
        // favoritesData, 8 selectMode, 9 hasBoundAccount, 10 favoritesState, 11 incentiveVisible,
        // 12 checkinVisible, 13 notifyStatus, 14 bookShelfData, 15 emptyFlag.
        switch (localFieldId) {
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                // fieldId 0 stands for a change of the whole value. Returning true tells the
                // caller a rebind is needed; any other field id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            // Slots 2 and 10 are cast to SingleLiveEvent because the load-state fields registered
            // there are of that type.
            case 2: {
                SingleLiveEvent event = (SingleLiveEvent) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                SingleLiveEvent event = (SingleLiveEvent) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            case 14: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            }
            case 15: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An unknown slot id leaves the dirty bits unchanged.
        return false;
    }

    /**
     * Stores a variable by its id and marks its bit: 0x34 sets bit 16, 0x23 bit 17, 0x5 bit 18,
     * 0x3 bit 19 and 0x24 bit 20. Each known id notifies listeners and requests a rebind, and an
     * unknown id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (0x34 == variableId) {
            itemData = ((ShelfViewModel)value);
            synchronized(this) {
                this.mDirtyFlags |= 0x10000L;
            }
            notifyPropertyChanged(0x34);
            super.requestRebind();
            return true;
        }
        // Bit 17 is outside 0x3DFFFF, so a new proxy skips value work in executeBindings. Taps
        // pick it up at once because every click case reads sortOption when it runs.
        if (0x23 == variableId) {
            sortOption = ((LibraryFragment.ClickProxy)value);
            synchronized(this) {
                this.mDirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(0x23);
            super.requestRebind();
            return true;
        }
        if (0x5 == variableId) {
            videoItemState = ((BaseQuickAdapter)value);
            synchronized(this) {
                this.mDirtyFlags |= 0x40000L;
            }
            notifyPropertyChanged(0x5);
            super.requestRebind();
            return true;
        }
        if (0x3 == variableId) {
            itemState = ((BaseQuickAdapter)value);
            synchronized(this) {
                this.mDirtyFlags |= 0x80000L;
            }
            notifyPropertyChanged(0x3);
            super.requestRebind();
            return true;
        }
        if (0x24 == variableId) {
            filter = ((BindingClickHandler)value);
            synchronized(this) {
                this.mDirtyFlags |= 0x100000L;
            }
            notifyPropertyChanged(0x24);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Starts an activity from a context. It logs a fixed marker line first and ignores a null
     * intent. Used by the notification-settings tap and its fallback.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Same as startContextActivity, but starts the activity from a fragment. Used by the profile
     * tap.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
