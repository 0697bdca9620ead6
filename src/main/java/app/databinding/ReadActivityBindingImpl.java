/*
 * Binds the reading screen to a ReadChapterViewModel, a ReadSettingsProxy, two list adapters and a
 * page index, and turns taps on its buttons and included layouts into view-model updates, API
 * calls and analytics events. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears the bits, re-reads only the sources whose
 * bits are set, derives visibilities, and pushes results to views and to four included bindings.
 * Each LiveData is registered under a local field id whose dirty bit is 1 shifted left by that id.
 * Clicks reach _internalCallbackOnClick with a numeric id.
 */
package app.databinding;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.ui.read.CheckinObserver;
import com.garrivio.novelenders.ui.read.EroticaObserver;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.widget.read.PageView;

import adapter.BaseRecyclerAdapter;
import app.analytics.TrackerReadBean;
import app.analytics.Analytics;
import app.notification.ListenerBindingAdapter;
import bindingadapters.ImageBindingAdapters;
import bindingadapters.ReadBindingAdapters;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import app.dao.Bookmark;
import app.dao.DatabaseHolder;
import callback.ClickListener;
import command.BindingCommand;
import binding.BannerEvent;
import activity.ActivityUtils;
import state.LoadState;
import app.statusbar.StatusBarHelper;
import app.notification.AppPrefs;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class ReadActivityBindingImpl extends ReadActivityBinding3 implements ClickListener.ClickCallback {
    /**
     * Include table for mapBindings, sized for the 21 bound slots; the static block below fills
     * it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Pending-change bits. Bits 0 to 26 mirror the local field ids used by
     * updateLiveDataRegistration and onFieldChange, setVariable sets bits between 0x8000000 and
     * 0x400000000, invalidateAll sets 0x800000000, and higher bits are set only inside
     * executeBindings to carry derived booleans. The initial -1 is replaced by invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound from slot 6; executeBindings applies night mode and the bookmark index toggle to it.
     */
    @NonNull
    public final ConstraintLayout clDrawerHeader;
    /**
     * Bound from slot 9; shows the author from vm.bookInfo.
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * Each listener carries a fixed id that ClickListener hands back to _internalCallbackOnClick;
     * they are attached to views in the full-invalidate block of executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // The four layouts included inside the view at slot 1 land at slots 17 to 20 of the array,
        // so those slots arrive as bindings rather than plain views.
        sIncludes.setIncludes(1,
                new String[]{"include_toolbar_read", "popup_read_setting", "popup_text_setting", "include_adult_warn"},
                new int[]{17, 18, 19, 20},
                new int[]{R.layout.include_toolbar_read, R.layout.popup_read_setting, R.layout.popup_text_setting,
                        R.layout.include_adult_warn});
    }

    public ReadActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated tree and returns the 21 bound views and included
        // bindings, which the private constructor casts by slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, sIncludes, null));
    }

    private ReadActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] os) {
        // 27 is the local field count, one slot for each id 0 to 26 that onFieldChange handles.
        super(component, view, 27, (FrameLayout) os[3], (WelfareBinding2) os[20], (ConstraintLayout) os[1],
                (ReadBinding) os[18], (ReadActivityBinding2) os[19], (DrawerLayout) os[0], (ImageView) os[7],
                (ImageView) os[4], (ImageView) os[12], (ImageView) os[14], (LinearLayout) os[5], (PageView) os[2],
                (ProgressBar) os[13], (RecyclerView) os[15], (RecyclerView) os[16], (ReadActivityBinding) os[17],
                (TextView) os[8], (TextView) os[11], (TextView) os[10]);
        // Clearing the tags marks the views as bound; setContainedBinding links each included
        // binding to this one so dirty state and lifecycle reach it.
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarIncludeBinding);
        setContainedBinding(this.drawerContentBinding);
        drawerLayout.setTag(null);
        this.prevImage.setTag(null);
        this.nextImage.setTag(null);
        this.menuImage.setTag(null);
        this.backImage.setTag(null);
        this.bottomBar.setTag(null);
        clDrawerHeader = (ConstraintLayout) os[6];
        clDrawerHeader.setTag(null);
        tvTitle = (TextView) os[9];
        tvTitle.setTag(null);
        pageView.setTag(null);
        progressBar.setTag(null);
        this.drawerList.setTag(null);
        this.catalogList.setTag(null);
        setContainedBinding(this.bottomMenu);
        this.titleText.setTag(null);
        this.pageCountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // Ids 1 to 6 select the matching case in _internalCallbackOnClick.
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs last so the first executeBindings finds every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change that arrives mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once so all blocks in this pass see the same objects.
        ReadChapterViewModel vm = this.pageState;
        ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
        // Names as they stand: viewModel holds the adapter bound to catalogList with bookmarks,
        // and chapterViewModel the adapter bound to drawerList.
        BaseRecyclerAdapter bookmarkAdapter = this.viewModel;
        BaseRecyclerAdapter chapterAdapter = this.chapterViewModel;
        Integer pageIndex = this.pageIndex;
        boolean menuVisible;
        boolean textSettingVisible;
        Boolean loadingValue;
        boolean loading;
        BindingCommand pageClickCommand;
        BindingCommand retryCommand;
        MutableLiveData<AdWatchTimesBean> adWatchTimes;
        MutableLiveData<Boolean> showSignInData;
        LoadState chapterAction;
        BindingCommand<ChargeProductBean> payCommand;
        BindingCommand<Integer> commentCommand;
        MutableLiveData<List<ChargeProductBean>> chargeProducts;
        MutableLiveData<Boolean> adDialogVisible;
        String author;
        int containerVisibility;
        boolean showSignIn;
        int progressVisibility;
        Integer sortOrder;
        BindingCommand<Void> loadMoreCommand;
        List bookmarkList;
        BindingCommand<Integer> pageIndexCommand;
        MutableLiveData<Boolean> payDialogVisible;
        int erotica;
        int chapterPosition;
        Boolean pageRefresh;
        BindingCommand<Boolean> chargeCommand;
        AdapterDataEntity chapterData;
        BindingCommand<BannerEvent> pageEventCommand;
        int guideVisibility;
        boolean showBookmarks;
        String signInImageUrl;
        String bookName;
        int drawerState;
        String bookUrl;
        String statusText;
        String chapterCountText;
        boolean nightMode;
        LiveData loadingData;
        // Outer gate over every bit that feeds a view-model value; when none is set, all derived
        // values take the defaults of the else branch.
        if ((0x98ffdf3fbL & dirtyFlags) != 0L) {
            // 0x80b000130 is full invalidate, a new vm, and the bits of chargeProductsLive (0x10),
            // adWatchTimesLive (0x20), flagLive (0x100), autoBuyLive (0x1000000) and
            // adDialogVisible (0x2000000); any of them rebinds the whole command set of the page
            // view.
            if ((dirtyFlags & 0x80b000130L) != 0L) {
                if (vm != null) {
                    pageClickCommand = vm.showPopMenuCommand;
                    chargeProducts = vm.chargeProductsLive;
                    adWatchTimes = vm.adWatchTimesLive;
                    commentCommand = vm.payResultCommand;
                    payCommand = vm.chargeProductCommand;
                    pageIndexCommand = vm.readEndCommand;
                    pageEventCommand = vm.chapterEventCommand;
                    chargeCommand = vm.balanceCommand;
                    payDialogVisible = vm.autoBuyLive;
                    adDialogVisible = vm.adDialogVisible;
                    // retryCommand here and loadMoreCommand below both come from
                    // vm.indexLoadCommand.
                    retryCommand = vm.indexLoadCommand;
                } else {
                    adWatchTimes = null;
                    payDialogVisible = null;
                    adDialogVisible = null;
                    pageClickCommand = null;
                    chargeProducts = null;
                    payCommand = null;
                    chargeCommand = null;
                    retryCommand = null;
                    pageIndexCommand = null;
                    commentCommand = null;
                    pageEventCommand = null;
                }
                // These four are handed to bindPageViewCallbacks as LiveData containers, so the
                // page view receives the objects, not their current values.
                updateLiveDataRegistration(4, chargeProducts);
                updateLiveDataRegistration(5, adWatchTimes);
                updateLiveDataRegistration(24, payDialogVisible);
                updateLiveDataRegistration(25, adDialogVisible);
                if ((dirtyFlags & 0x808000010L) != 0L && chargeProducts != null) {
                    List<ChargeProductBean> productList = chargeProducts.getValue();
                }
                if ((dirtyFlags & 0x808000020L) != 0L && adWatchTimes != null) {
                    AdWatchTimesBean watchTimes = adWatchTimes.getValue();
                }
                if ((dirtyFlags & 0x809000000L) != 0L && payDialogVisible != null) {
                    Boolean payDialogValue = payDialogVisible.getValue();
                }
                if ((dirtyFlags & 0x80a000000L) != 0L && adDialogVisible != null) {
                    Boolean adDialogValue = adDialogVisible.getValue();
                }
            } else {
                adWatchTimes = null;
                payDialogVisible = null;
                adDialogVisible = null;
                chargeProducts = null;
                pageIndexCommand = null;
                payCommand = null;
                pageEventCommand = null;
                retryCommand = null;
                pageClickCommand = null;
                commentCommand = null;
                chargeCommand = null;
            }
            // vm.pageEvent (field 0, bit 0x1) holds the drawer state; safeUnbox turns a missing
            // value into 0 before setDrawerState gets it.
            if ((dirtyFlags & 0x808000001L) != 0L) {
                LiveData drawerStateData;
                if (vm != null) {
                    drawerStateData = vm.pageEvent;
                } else {
                    drawerStateData = null;
                }
                updateLiveDataRegistration(0, drawerStateData);
                drawerState = ViewDataBinding.safeUnbox(drawerStateData != null ? (Integer) drawerStateData.getValue() : null);
            } else {
                drawerState = 0;
            }
            // Chapter data (field 3) and load state (field 22) are read together because
            // bindResultData takes both in one call.
            if ((dirtyFlags & 0x808400008L) != 0L) {
                LiveData chapterActionData;
                LiveData chapterDataLive;
                if (vm != null) {
                    chapterDataLive = vm.chapterPageData;
                    chapterActionData = vm.loadState;
                } else {
                    chapterActionData = null;
                    chapterDataLive = null;
                }
                updateLiveDataRegistration(3, chapterDataLive);
                updateLiveDataRegistration(22, chapterActionData);
                if (chapterDataLive != null) {
                    chapterData = (AdapterDataEntity) chapterDataLive.getValue();
                } else {
                    chapterData = null;
                }
                if (chapterActionData != null) {
                    chapterAction = (LoadState) chapterActionData.getValue();
                } else {
                    chapterAction = null;
                }
            } else {
                chapterAction = null;
                chapterData = null;
            }
            // 0x908000000 adds the chapter adapter bit 0x100000000, so a new adapter is bound with
            // a fresh load-more command.
            if ((dirtyFlags & 0x908000000L) != 0L && vm != null) {
                loadMoreCommand = vm.indexLoadCommand;
            } else {
                loadMoreCommand = null;
            }
            // Loading (field 6, bit 0x40) gives progressVisibility VISIBLE (0) while true and GONE
            // (8) otherwise; a null value unboxes to false and gives GONE. The boolean is also
            // recorded as bit 45 or bit 44.
            long loadingDirty = dirtyFlags & 0x808000040L;
            if (loadingDirty != 0L) {
                if (vm != null) {
                    loadingData = vm.wholeLoadingLive;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(6, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                } else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 35184372088832L : 17592186044416L;
                }
                progressVisibility = loading ? 0 : 8;
            } else {
                loading = false;
                loadingData = null;
                progressVisibility = 0;
                loadingValue = null;
            }
            // Night mode (field 7) is applied to both the drawer header and the page view.
            if ((dirtyFlags & 0x808000080L) != 0L) {
                LiveData nightModeData;
                if (vm != null) {
                    nightModeData = vm.isNightMode;
                } else {
                    nightModeData = null;
                }
                updateLiveDataRegistration(7, nightModeData);
                nightMode = ViewDataBinding.safeUnbox(nightModeData != null ? (Boolean) nightModeData.getValue() : null);
            } else {
                nightMode = false;
            }
            // The outer mask is the union of the sign-in mask and the page-view command mask,
            // since showSignInData also goes to bindPageViewCallbacks. When flagLive is true bit
            // 55 is set, which makes signInEnabled get read further down; when false bit 54 is
            // set.
            if ((dirtyFlags & 0x80b200130L) != 0L) {
                if (vm != null) {
                    showSignInData = vm.flagLive;
                } else {
                    showSignInData = null;
                }
                updateLiveDataRegistration(8, showSignInData);
                long signInDirty = dirtyFlags & 0x808200100L;
                if (signInDirty != 0L) {
                    showSignIn = ViewDataBinding.safeUnbox(showSignInData != null ? showSignInData.getValue() : null);
                    if (signInDirty != 0L) {
                        if (showSignIn) {
                            dirtyFlags |= 0x80000000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000000L;
                        }
                    }
                } else {
                    showSignIn = false;
                }
            } else {
                showSignIn = false;
                showSignInData = null;
            }
            // 0x888000200 adds the bookmark adapter bit 0x80000000, so a new adapter is bound
            // together with the current vm.bookmarksLive list.
            if ((dirtyFlags & 0x888000200L) != 0L) {
                LiveData bookmarksData;
                if (vm != null) {
                    bookmarksData = vm.bookmarksLive;
                } else {
                    bookmarksData = null;
                }
                updateLiveDataRegistration(9, bookmarksData);
                if (bookmarksData != null) {
                    bookmarkList = (List) bookmarksData.getValue();
                } else {
                    bookmarkList = null;
                }
            } else {
                bookmarkList = null;
            }
            // vm.popMenuVisible (field 12) feeds the menu toggle block near the end.
            if ((dirtyFlags & 0x808001000L) != 0L) {
                LiveData menuVisibleData;
                if (vm != null) {
                    menuVisibleData = vm.popMenuVisible;
                } else {
                    menuVisibleData = null;
                }
                updateLiveDataRegistration(12, menuVisibleData);
                menuVisible = ViewDataBinding.safeUnbox(menuVisibleData != null ? (Boolean) menuVisibleData.getValue() : null);
            } else {
                menuVisible = false;
            }
            // vm.textSettingVisible (field 13) goes to toggleTextMenu.
            if ((dirtyFlags & 0x808002000L) != 0L) {
                LiveData textSettingData;
                if (vm != null) {
                    textSettingData = vm.textSettingVisible;
                } else {
                    textSettingData = null;
                }
                updateLiveDataRegistration(13, textSettingData);
                textSettingVisible = ViewDataBinding.safeUnbox(textSettingData != null ? (Boolean) textSettingData.getValue() : null);
            } else {
                textSettingVisible = false;
            }
            // showBookmarks (field 14) shares its mask with the loading bit because the sort icon
            // visibility depends on both. True sets bit 41, false sets bit 40, and bit 40 drives
            // the second loading read below.
            long bookmarkDirty = dirtyFlags & 0x808004040L;
            if (bookmarkDirty != 0L) {
                LiveData showBookmarksData;
                if (vm != null) {
                    showBookmarksData = vm.showBookmarks;
                } else {
                    showBookmarksData = null;
                }
                updateLiveDataRegistration(14, showBookmarksData);
                showBookmarks = ViewDataBinding.safeUnbox(showBookmarksData != null ? (Boolean) showBookmarksData.getValue() : null);
                if (bookmarkDirty != 0L) {
                    if (showBookmarks) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                showBookmarks = false;
            }
            // vm.chapterTitle (field 15) is loaded as an image into nextImage at the end of the
            // pass.
            if ((0x808008000L & dirtyFlags) != 0L) {
                LiveData signInImageData;
                if (vm != null) {
                    signInImageData = vm.chapterTitle;
                } else {
                    signInImageData = null;
                }
                updateLiveDataRegistration(15, signInImageData);
                if (signInImageData != null) {
                    signInImageUrl = (String) signInImageData.getValue();
                } else {
                    signInImageUrl = null;
                }
            } else {
                signInImageUrl = null;
            }
            if ((dirtyFlags & 0x808010000L) != 0L) {
                LiveData chapterPositionData;
                if (vm != null) {
                    chapterPositionData = vm.chapterPosition;
                } else {
                    chapterPositionData = null;
                }
                updateLiveDataRegistration(16, chapterPositionData);
                chapterPosition = ViewDataBinding.safeUnbox(chapterPositionData != null ? (Integer) chapterPositionData.getValue() : null);
            } else {
                chapterPosition = 0;
            }
            // vm.volumeKeyEvent is passed to setVolumeChanged as a nullable Boolean, without
            // unboxing.
            if ((dirtyFlags & 0x808040000L) != 0L) {
                LiveData pageRefreshData;
                if (vm != null) {
                    pageRefreshData = vm.volumeKeyEvent;
                } else {
                    pageRefreshData = null;
                }
                updateLiveDataRegistration(18, pageRefreshData);
                if (pageRefreshData != null) {
                    pageRefresh = (Boolean) pageRefreshData.getValue();
                } else {
                    pageRefresh = null;
                }
            } else {
                pageRefresh = null;
            }
            // sortOrder (field 19) goes unboxed-free to bindReverseLayout; callback 5 changes it.
            if ((dirtyFlags & 0x808080000L) != 0L) {
                LiveData sortOrderData;
                if (vm != null) {
                    sortOrderData = vm.sortOrder;
                } else {
                    sortOrderData = null;
                }
                updateLiveDataRegistration(19, sortOrderData);
                if (sortOrderData != null) {
                    sortOrder = (Integer) sortOrderData.getValue();
                } else {
                    sortOrder = null;
                }
            } else {
                sortOrder = null;
            }
            // showGuide true gives bottomBar VISIBLE (0), false or null gives GONE (8); tapping
            // bottomBar (callback 4) posts false, which hides it on the next pass.
            long guideDirty = dirtyFlags & 0x808100000L;
            if (guideDirty != 0L) {
                LiveData showGuideData;
                if (vm != null) {
                    showGuideData = vm.showGuide;
                } else {
                    showGuideData = null;
                }
                updateLiveDataRegistration(20, showGuideData);
                boolean showGuide = ViewDataBinding.safeUnbox(showGuideData != null ? (Boolean) showGuideData.getValue()
                        : null);
                if (guideDirty != 0L) {
                    dirtyFlags |= showGuide ? 2251799813685248L : 1125899906842624L;
                }
                if (!showGuide) {
                    guideVisibility = 8;
                } else {
                    guideVisibility = 0;
                }
            } else {
                guideVisibility = 0;
            }
            // vm.bookInfo (field 23) and vm.isLocked (bit 0x2) share this mask because the adult
            // warning needs the erotica flag from bookInfo together with isLocked. Texts are
            // rebuilt only when bookInfo, vm or everything is dirty (0x808800000); an isLocked
            // change alone leaves them null, and their setters do not run on that bit.
            if ((dirtyFlags & 0x808800002L) != 0L) {
                LiveData bookInfoData;
                if (vm != null) {
                    bookInfoData = vm.bookInfo;
                } else {
                    bookInfoData = null;
                }
                updateLiveDataRegistration(23, bookInfoData);
                BookInfoBean bookInfo;
                if (bookInfoData != null) {
                    bookInfo = (BookInfoBean) bookInfoData.getValue();
                } else {
                    bookInfo = null;
                }
                long bookInfoDirty = dirtyFlags & 0x808800000L;
                if (bookInfoDirty != 0L) {
                    int chapteNum;
                    int bookStatus;
                    if (bookInfo != null) {
                        chapteNum = bookInfo.getChapteNum();
                        bookStatus = bookInfo.getBookStatus();
                        author = bookInfo.getAuthor();
                        bookName = bookInfo.getBookName();
                        bookUrl = bookInfo.getBookUrl();
                    } else {
                        author = null;
                        bookName = null;
                        bookUrl = null;
                        chapteNum = 0;
                        bookStatus = 0;
                    }
                    // For chapteNum 120 the count text is the red_total_txt string, then "120",
                    // then red_total_chapter; a null bookInfo gives a count of 0.
                    String totalText = this.pageCountText.getResources().getString(R.string.red_total_txt) + chapteNum;
                    int complete;
                    // Only bookStatus 1 selects book_complete; any other status, including 0 from
                    // a null bookInfo, selects book_un_complete.
                    if (bookStatus == 1) {
                        complete = 1;
                    } else {
                        complete = 0;
                    }
                    if (bookInfoDirty != 0L) {
                        dirtyFlags |= complete != 0 ? 562949953421312L : 281474976710656L;
                    }
                    chapterCountText = android.support.v4.media.TextBuilderStart.startWith(totalText)
                            .append(this.pageCountText.getResources().getString(R.string.red_total_chapter)).toString();
                    statusText = this.statusText.getResources()
                            .getString(complete != 0 ? R.string.book_complete : R.string.book_un_complete);
                } else {
                    chapterCountText = null;
                    statusText = null;
                    author = null;
                    bookName = null;
                    bookUrl = null;
                }
                // erotica is 1 only when getIsErotica returns 1, and then bit 37 (0x2000000000) is
                // set, which gates the isLocked read below; otherwise bit 36 is set.
                if ((bookInfo != null ? bookInfo.getIsErotica() : 0) == 1) {
                    erotica = 1;
                } else {
                    erotica = 0;
                }
                if ((dirtyFlags & 0x808800002L) != 0L) {
                    if (erotica != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                erotica = 0;
                chapterCountText = null;
                statusText = null;
                author = null;
                bookName = null;
                bookUrl = null;
            }
            // vm.showContainer (field 26) gives contentLayout VISIBLE (0) when true and GONE (8)
            // when false or null.
            long containerDirty = 0x80c000000L & dirtyFlags;
            if (containerDirty != 0L) {
                LiveData showContainerData;
                if (vm != null) {
                    showContainerData = vm.showContainer;
                } else {
                    showContainerData = null;
                }
                updateLiveDataRegistration(26, showContainerData);
                boolean showContainer = ViewDataBinding.safeUnbox(showContainerData != null ? (Boolean) showContainerData.getValue()
                        : null);
                if (containerDirty != 0L) {
                    dirtyFlags |= showContainer ? 8796093022208L : 4398046511104L;
                }
                if (!showContainer) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
        } else {
            menuVisible = false;
            textSettingVisible = false;
            signInImageUrl = null;
            guideVisibility = 0;
            chapterCountText = null;
            loadingValue = null;
            loading = false;
            pageClickCommand = null;
            retryCommand = null;
            adWatchTimes = null;
            showSignInData = null;
            chapterAction = null;
            loadingData = null;
            payCommand = null;
            commentCommand = null;
            chargeProducts = null;
            adDialogVisible = null;
            author = null;
            bookUrl = null;
            containerVisibility = 0;
            nightMode = false;
            showSignIn = false;
            progressVisibility = 0;
            sortOrder = null;
            loadMoreCommand = null;
            bookmarkList = null;
            pageIndexCommand = null;
            payDialogVisible = null;
            drawerState = 0;
            erotica = 0;
            chapterPosition = 0;
            statusText = null;
            bookName = null;
            showBookmarks = false;
            pageRefresh = null;
            chargeCommand = null;
            chapterData = null;
            pageEventCommand = null;
        }
        boolean adultWarnVisible;
        // isLocked (field 1) is read only for erotica books, and the warning stays visible while
        // isLocked is false or unset. Example: isErotica 1 and isLocked false give VISIBLE (0);
        // after callback 2 posts isLocked true, the next pass gives GONE (8).
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData confirmedData;
            if (vm != null) {
                confirmedData = vm.isLocked;
            } else {
                confirmedData = null;
            }
            updateLiveDataRegistration(1, confirmedData);
            adultWarnVisible = !ViewDataBinding.safeUnbox(confirmedData != null ? (Boolean) confirmedData.getValue() : null);
        } else {
            adultWarnVisible = false;
        }
        // Bit 40 means showBookmarks is false. The sort icon depends on loading, so loading is
        // read again here even when only showBookmarks changed and the loading block above was
        // skipped. When vm.wholeLoadingLive is missing, the value from the earlier read is kept.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (vm != null) {
                loadingData = vm.wholeLoadingLive;
            }
            updateLiveDataRegistration(6, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loadingValue);
            if ((dirtyFlags & 0x808000040L) != 0L) {
                dirtyFlags |= loading ? 35184372088832L : 17592186044416L;
            }
        }
        boolean signInEnabled;
        // signInEnabled (field 21) is read only when bit 55 shows flagLive was true in this pass.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            LiveData signInEnabledData;
            if (vm != null) {
                signInEnabledData = vm.signInEnabled;
            } else {
                signInEnabledData = null;
            }
            updateLiveDataRegistration(21, signInEnabledData);
            signInEnabled = ViewDataBinding.safeUnbox(signInEnabledData != null ? (Boolean) signInEnabledData.getValue() : null);
        } else {
            signInEnabled = false;
        }
        // adultWarnVisible is forced false when erotica is 0, so the warning root is GONE for
        // other books whatever isLocked holds.
        long adultWarnDirty = dirtyFlags & 0x808800002L;
        int adultWarnVisibility;
        if (adultWarnDirty != 0L) {
            if (erotica == 0) {
                adultWarnVisible = false;
            }
            if (adultWarnDirty != 0L) {
                dirtyFlags |= adultWarnVisible ? 140737488355328L : 70368744177664L;
            }
            if (!adultWarnVisible) {
                adultWarnVisibility = 8;
            } else {
                adultWarnVisibility = 0;
            }
        } else {
            adultWarnVisibility = 0;
        }
        // menuImage is INVISIBLE (4), keeping its space, while the bookmark list is showing or the
        // page is loading, and VISIBLE (0) otherwise.
        long sortDirty = dirtyFlags & 0x808004040L;
        int sortVisibility;
        if (sortDirty != 0L) {
            // A showing bookmark list forces the same result as loading, so the sort icon is
            // hidden while that list is open.
            if (showBookmarks) {
                loading = true;
            }
            if (sortDirty != 0L) {
                dirtyFlags |= loading ? 549755813888L : 274877906944L;
            }
            if (loading) {
                sortVisibility = 4;
            } else {
                sortVisibility = 0;
            }
        } else {
            sortVisibility = 0;
        }
        // nextImage is VISIBLE only when flagLive and signInEnabled are both true; otherwise it is
        // GONE.
        long signInDirty = dirtyFlags & 0x808200100L;
        int signInVisibility;
        if (signInDirty != 0L) {
            if (!showSignIn) {
                signInEnabled = false;
            }
            if (signInDirty != 0L) {
                dirtyFlags |= signInEnabled ? 9007199254740992L : 4503599627370496L;
            }
            if (!signInEnabled) {
                signInVisibility = 8;
            } else {
                signInVisibility = 0;
            }
        } else {
            signInVisibility = 0;
        }
        // Bit 0x800000000 is set only by invalidateAll, so this setup runs on the first pass and
        // after each full invalidation. It wires the six listeners: nextImage to check-in (1),
        // menuImage to sort (5), backImage to bookmarks (6), bottomBar to guide dismissal (4), and
        // the sign and close clicks to callbacks 2 and 3. It also puts bottomMenu in night mode.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            this.contentLayout.setFitsSystemWindows(true);
            this.toolbarBinding.setOnSignClick(this.mCallback2);
            this.toolbarBinding.setOnCloseClick(mCallback3);
            ViewGroup content = this.rootLayout;
            ReentrantLock menuLock = ReadBindingAdapters.pageLock;
            ViewGroup toolbar = (ViewGroup) content.findViewById(R.id.toolbar);
            ViewGroup setting = (ViewGroup) content.findViewById(R.id.clSetting);
            // Hiding toolbar and clSetting gives the closed state that the menu toggle below
            // recognises by clSetting being GONE.
            toolbar.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            this.nextImage.setOnClickListener(mCallback1);
            this.menuImage.setOnClickListener(this.mCallback5);
            this.backImage.setOnClickListener(this.mCallback6);
            ListenerBindingAdapter.setOnClick(this.bottomBar, mCallback4);
            this.bottomMenu.setNightMode(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x80c000000L) != 0L) {
            this.contentLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x808800002L) != 0L) {
            this.toolbarBinding.getRoot().setVisibility(adultWarnVisibility);
        }
        // popMenuVisible acts as a trigger: a true value flips the menu according to the current
        // visibility of the views, while false only releases the lock.
        if ((dirtyFlags & 0x808001000L) != 0L) {
            ViewGroup content = this.rootLayout;
            ReentrantLock menuLock = ReadBindingAdapters.pageLock;
            // Slides the toolbar and the bottom settings panel in or out
            synchronized (ReadBindingAdapters.class) {
                // If another thread holds pageLock, tryLock fails and this toggle request is
                // dropped rather than queued.
                if (ReadBindingAdapters.pageLock.tryLock()) {
                    if (!menuVisible) {
                        ReadBindingAdapters.pageLock.unlock();
                    } else {
                        try {
                            // The host activity is resolved from rootLayout's context; both the
                            // open and close paths use its window.
                            Activity activity = ActivityUtils.getActivityFromContext(content.getContext());
                            View topView = content.findViewById(R.id.toolbar);
                            View bottomView = content.findViewById(R.id.clSetting);
                            View textSettingView = content.findViewById(R.id.clTextSetting);
                            TransitionSet set = new TransitionSet();
                            Slide topSlide = new Slide();
                            topSlide.setDuration(200L);
                            topSlide.addTarget(topView);
                            topSlide.setSlideEdge(Gravity.TOP);
                            Slide bottomSlide = new Slide();
                            bottomSlide.addTarget(bottomView);
                            bottomSlide.setDuration(200L);
                            bottomSlide.setSlideEdge(Gravity.BOTTOM);
                            set.addTransition(topSlide);
                            set.addTransition(bottomSlide);
                            Log.d("toggleMenu",
                                    "toggle:" + menuVisible + " top.y:" + topView.getY()
                                            + " bottom.y:" + bottomView.getY());
                            // Three-way choice: an open text-setting panel is closed and the menu
                            // is left as it is; otherwise a GONE clSetting means the menu is
                            // closed, so both bars slide in over 200 ms and the system bars are
                            // shown; else both slide out and the content is laid out under the
                            // status bar.
                            if (textSettingView.getVisibility() == View.VISIBLE) {
                                textSettingView.setVisibility(View.GONE);
                            } else if (View.GONE == bottomView.getVisibility()) {
                                TransitionManager.beginDelayedTransition(content, set);
                                topView.setVisibility(View.VISIBLE);
                                bottomView.setVisibility(View.VISIBLE);
                                StatusBarHelper.showSystemBars(activity.getWindow(), null);
                            } else {
                                TransitionManager.beginDelayedTransition(content, set);
                                topView.setVisibility(View.GONE);
                                bottomView.setVisibility(View.GONE);
                                StatusBarHelper immersionHelper = StatusBarHelper.getInstance();
                                // The immersion implementation is created lazily on the first hide
                                // and used only when it and the activity are both non-null.
                                if (immersionHelper.implementation == null) {
                                    activity.getWindow();
                                    immersionHelper.initImplementation();
                                }
                                com.google.common.collect.NotchScreen controller = immersionHelper.implementation;
                                if (controller != null && activity != null) {
                                    controller.layoutUnderStatusBar(activity, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Unlocking in finally keeps an exception in the transition code from
                            // leaving pageLock held, which would make tryLock drop later toggles.
                            ReadBindingAdapters.pageLock.unlock();
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0x808002000L) != 0L) {
            ReadBindingAdapters.toggleTextMenu(this.rootLayout, textSettingVisible);
        }
        // 0x840000000 covers setVariable id 35 and full invalidation; the proxy goes to three
        // included bindings.
        if ((dirtyFlags & 0x840000000L) != 0L) {
            this.toolbarIncludeBinding.setActivity(proxy);
            this.drawerContentBinding.setHandler(proxy);
            this.bottomMenu.setConfig(proxy);
        }
        // A new view model reaches the included bindings and the page loader whenever pageState
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x808000000L) != 0L) {
            this.toolbarIncludeBinding.setPresenter(vm);
            this.drawerContentBinding.setReadSettings(vm);
            ReadBindingAdapters.initPageLoader(pageView, vm);
            this.bottomMenu.setSettings(vm);
        }
        if ((dirtyFlags & 0x808000001L) != 0L) {
            ReadBindingAdapters.setDrawerState(this.drawerLayout, drawerState);
        }
        // Book info: the cover from getBookUrl goes to prevImage, the author to tvTitle, the book
        // name to titleText, plus the chapter count and the status text.
        if ((dirtyFlags & 0x808800000L) != 0L) {
            ImageBindingAdapters.loadCoverImage(this.prevImage, bookUrl);
            TextViewBindingAdapter.setText(tvTitle, author);
            TextViewBindingAdapter.setText(this.titleText, bookName);
            TextViewBindingAdapter.setText(this.pageCountText, chapterCountText);
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }
        if ((dirtyFlags & 0x808200100L) != 0L) {
            this.nextImage.setVisibility(signInVisibility);
        }
        if ((dirtyFlags & 0x808008000L) != 0L) {
            ImageBindingAdapters.loadImage(this.nextImage, signInImageUrl, null, null);
        }
        if ((dirtyFlags & 0x808004040L) != 0L) {
            this.menuImage.setVisibility(sortVisibility);
        }
        if ((dirtyFlags & 0x808100000L) != 0L) {
            this.bottomBar.setVisibility(guideVisibility);
        }
        if ((dirtyFlags & 0x808000080L) != 0L) {
            ThemeBindingAdapters.setNightMode(clDrawerHeader, nightMode);
            ThemeBindingAdapters.setNightMode(pageView, nightMode);
        }
        if ((dirtyFlags & 0x808004000L) != 0L) {
            ReadBindingAdapters.toggleIndex(clDrawerHeader, showBookmarks);
        }
        if ((dirtyFlags & 0x808040000L) != 0L) {
            ReadBindingAdapters.setVolumeChanged(pageView, pageRefresh);
        }
        if ((dirtyFlags & 0x80b000130L) != 0L) {
            // The vm commands and five LiveData containers are passed together so the page view
            // can invoke and observe them itself.
            ReadBindingAdapters.bindPageViewCallbacks(pageView, pageClickCommand, retryCommand, pageEventCommand, pageIndexCommand, commentCommand,
                    chargeCommand, payCommand, null, null, null, chargeProducts, adWatchTimes, showSignInData, adDialogVisible, payDialogVisible);
        }
        if ((dirtyFlags & 0x808000040L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x808010000L) != 0L) {
            ReadBindingAdapters.setPositionUpdated(this.drawerList, chapterPosition);
        }
        if ((dirtyFlags & 0x808080000L) != 0L) {
            RecyclerViewBindings2.bindReverseLayout(this.drawerList, sortOrder);
        }
        if ((dirtyFlags & 0x908000000L) != 0L) {
            // The chapter adapter goes to drawerList with the load-more command; the bookmark
            // adapter and list go to catalogList just below.
            RecyclerViewBindings.bindRecyclerAdapter(this.drawerList, chapterAdapter, 0.0F, null, loadMoreCommand, null);
        }
        if ((dirtyFlags & 0x808400008L) != 0L) {
            RecyclerViewBindings.bindResultData(this.drawerList, chapterData, chapterAction, null, null, null);
        }
        if ((dirtyFlags & 0x888000200L) != 0L) {
            RecyclerViewBindings2.bindAdapter(this.catalogList, bookmarkAdapter, bookmarkList, 0, false, null);
        }
        // 0xc00000000 is pageIndex (setVariable id 44) or full invalidation; the nullable Integer
        // reaches bottomMenu.setTextSize unchanged.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            this.bottomMenu.setTextSize(pageIndex);
        }
        // Included bindings run last, after receiving their variables above, so they bind with
        // this pass's values.
        ViewDataBinding.executeBindingsOn(this.bottomMenu);
        ViewDataBinding.executeBindingsOn(this.toolbarIncludeBinding);
        ViewDataBinding.executeBindingsOn(this.drawerContentBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomMenu.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarIncludeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.drawerContentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 1:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        ReadChapterViewModel vm = (ReadChapterViewModel) activity.vm;
                        Objects.requireNonNull(vm);
                        // Check-in: the checkinResult response goes to CheckinObserver with the
                        // view model, then readSigninClick is tracked with the book id and current
                        // chapter.
                        ApiServices.getInstance().checkinResult()
                                .subscribe(new CheckinObserver(vm));
                        Analytics.Holder.INSTANCE.track("readSigninClick",
                                new TrackerReadBean(String.valueOf(((ReadChapterViewModel) proxy.mContent.vm).bookId),
                                        ((ReadChapterViewModel) proxy.mContent.vm).readState.currentChapter),
                                proxy.mContent.getPageTracker());
                    }
                    break;
                }
            case 2:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        ((ReadChapterViewModel) activity.vm).isLocked
                                .postValue(Boolean.TRUE);
                        androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs,
                                "store_is_erotica", true);
                        ReadChapterViewModel vm = (ReadChapterViewModel) proxy.mContent.vm;
                        Objects.requireNonNull(vm);
                        ApiServices.getInstance().clickErotica(vm.bookId, "1")
                                .subscribe(new EroticaObserver(vm));
                    }
                    break;
                }
            case 3:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        ReadChapterViewModel vm = (ReadChapterViewModel) activity.vm;
                        Objects.requireNonNull(vm);
                        // Declining the warning: the request reporting "0" is subscribed before
                        // finish is called on the activity.
                        ApiServices.getInstance().clickErotica(vm.bookId, "0")
                                .subscribe(new EroticaObserver(vm));
                        proxy.mContent.finish();
                    }
                    break;
                }
            case 4:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        ((ReadChapterViewModel) activity.vm).showGuide
                                .postValue(Boolean.FALSE);
                        androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs,
                                "guide_read", false);
                    }
                    break;
                }
            case 5:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        ImageView sortView = this.menuImage;
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        // Sort toggle over sortOrder: null becomes 0 with the descending icon and
                        // a reload through loadChapterIndex; 0 becomes 1 with the ascending icon
                        // and no reload; any other value becomes 0 with the descending icon and a
                        // reload. The change also reaches bindReverseLayout through field 19.
                        if (((ReadChapterViewModel) activity.vm).sortOrder.getValue()
                                == null) {
                            ((ReadChapterViewModel) proxy.mContent.vm).sortOrder
                                    .setValue(0);
                            sortView.setImageResource(R.drawable.vector_desc);
                            ((ReadChapterViewModel) proxy.mContent.vm)
                                    .loadChapterIndex();
                        } else if (((ReadChapterViewModel) proxy.mContent.vm).sortOrder
                                .getValue().intValue() == 0) {
                            sortView.setImageResource(R.drawable.vector_asc);
                            ((ReadChapterViewModel) proxy.mContent.vm).sortOrder
                                    .setValue(1);
                        } else {
                            sortView.setImageResource(R.drawable.vector_desc);
                            ((ReadChapterViewModel) proxy.mContent.vm).sortOrder
                                    .setValue(0);
                            ((ReadChapterViewModel) proxy.mContent.vm)
                                    .loadChapterIndex();
                        }
                        Analytics.Holder.INSTANCE.track("readMenuReverse",
                                new TrackerReadBean(String.valueOf(((ReadChapterViewModel) proxy.mContent.vm).bookId),
                                        ((ReadChapterViewModel) proxy.mContent.vm).readState.currentChapter),
                                proxy.mContent.getPageTracker());
                    }
                    break;
                }
            case 6:
                {
                    ReadActivity.ReadSettingsProxy proxy = this.readActivityState;
                    if (proxy != null) {
                        ImageView bookmarkView = this.backImage;
                        DataBindingActivity activity = proxy.mContent;
                        RewardedAd rewardedAd = ReadActivity.rewardedAd;
                        // showBookmarks must already hold a value here, since it is unboxed
                        // directly. Opening the list queries the bookmarks for vm.bookId on this
                        // thread and sets them on bookmarksLive before switching the icon; closing
                        // only switches the icon.
                        boolean showing = ((ReadChapterViewModel) activity.vm).showBookmarks
                                .getValue().booleanValue();
                        ((ReadChapterViewModel) proxy.mContent.vm).showBookmarks
                                .setValue(!showing);
                        if (!showing) {
                            ReadChapterViewModel vm = (ReadChapterViewModel) proxy.mContent.vm;
                            Objects.requireNonNull(vm);
                            DatabaseHolder repository = DatabaseHolder.Holder.INSTANCE;
                            int bookId = vm.bookId;
                            List<Bookmark> list = repository.database.bookmarkDao()
                                    .findByBookId(bookId);
                            vm.bookmarksLive.setValue(list);
                            bookmarkView.setImageResource(R.drawable.vc_menu_dark);
                            // Leaves the switch so the closed-list icon below is not applied.
                            break;
                        }
                        bookmarkView.setImageResource(R.drawable.vc_mark_dark);
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Sets only bit 0x800000000; the source-reading blocks of executeBindings include that bit in
     * their masks, so all sources are re-read and the one-time setup runs. The included bindings
     * are invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 34359738368L;
        }
        this.bottomMenu.invalidateAll();
        this.toolbarIncludeBinding.invalidateAll();
        this.drawerContentBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        boolean changed = true;
        switch (i) {
            case 0:
                {
                    SingleLiveEvent event = (SingleLiveEvent) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    WelfareBinding2 binding = (WelfareBinding2) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 9:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 10:
                {
                    ReadBinding binding = (ReadBinding) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 11:
                {
                    ReadActivityBinding2 binding = (ReadActivityBinding2) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 12:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 13:
                {
                    SingleLiveEvent event = (SingleLiveEvent) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 14:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 15:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 16:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 17:
                {
                    ReadActivityBinding binding = (ReadActivityBinding) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 18:
                {
                    SingleLiveEvent event = (SingleLiveEvent) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 19:
                {
                    SingleLiveEvent event = (SingleLiveEvent) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 20:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 21:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 22:
                {
                    SingleLiveEvent event = (SingleLiveEvent) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 23:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 24:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 25:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 26:
                {
                    MutableLiveData data = (MutableLiveData) o;
                    if (i1 == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed to each included binding so their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        this.bottomMenu.setLifecycleOwner(owner);
        this.toolbarIncludeBinding.setLifecycleOwner(owner);
        this.drawerContentBinding.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        if (52 == i) {
            pageState = (ReadChapterViewModel) o;
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (8 == i) {
            pageClickListener = (View.OnClickListener) o;
        } else if (6 == i) {
            drawerClickListener = (View.OnClickListener) o;
        } else if (35 == i) {
            readActivityState = (ReadActivity.ReadSettingsProxy) o;
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else if (4 == i) {
            viewModel = (BaseRecyclerAdapter) o;
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (3 == i) {
            chapterViewModel = (BaseRecyclerAdapter) o;
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (21 == i) {
            menuClickListener = (View.OnClickListener) o;
        } else {
            if (44 != i) {
                return false;
            }
            pageIndex = (Integer) o;
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            notifyPropertyChanged(44);
            super.requestRebind();
        }
        return true;
    }
}
