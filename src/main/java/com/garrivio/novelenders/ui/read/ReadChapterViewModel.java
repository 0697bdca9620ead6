/*
 * The view model behind the novel reader screen. It pages a book's chapter index in from the API,
 * merges the pages into one chapter list, and tells the shared page loader (readState) which
 * chapter to open. It then feeds each chapter's content into the loader. Unlocks, store purchase
 * checks, read-time reports, and local read records and bookmarks also go through it. The screen
 * binds its LiveData fields and BindingCommands; the commands mostly post SingleLiveEvents that
 * the screen acts on. The screen must assign readState, bookId and the paging fields before the
 * commands fire, because most methods use them without checking.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.ChapterBuyResultBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.CollectedBookBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import com.android.billingclient.api.AccountIdentifiers;
import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import command.BindingAction;
import binding.BannerEvent;
import command.BannerListener;
import command.BindingCommand;
import app.notification.AppPreferences;
import app.notification.JsonParser;
import app.notification.StringUtils;
import app.dao.Bookmark;
import app.dao.DatabaseHolder;
import app.dao.ReadRecord;
import events.ChapterSelectEvent;
import events.ReaderEvent;
import events.SeekEvent;
import app.reader.page.ChapterSwitcher;
import app.reader.page.PageLoader;
import app.reader.page.PageRequest;
import reader.ReaderSettings;
import reporting.EventReporter;
import state.LoadState;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State is shared through public fields: the screen writes bookId, targetChapterId, locateIndex
 * and readState, and the methods below read them when requests start and when responses arrive.
 */
public class ReadChapterViewModel extends BaseViewModel {

    public ChargeProductBean chargeProduct;
    /**
     * The chapter id to open when the first index page arrives. It is used only when locateIndex
     * is not positive; loadChapterIndex searches the first page for it, or hands it to the loader
     * when it is not there.
     */
    public int targetChapterId;
    public int bookId;
    /**
     * A chapter list position that, when positive, wins over targetChapterId and the saved read
     * record on the first index page.
     */
    public int locateIndex;
    public List<DiscoverBean> discoverList;
    public int sourceId;
    public app.analytics.ReadRecord analyticsSource;
    /**
     * The page loader shared with the page view. loadChapterIndex, applyChapterContent and the
     * unlock path write its chapterIndex, currentPage, book and pageStatus; onCleared nulls its
     * fields.
     */
    public PageLoader readState;
    /**
     * Zero means the read timer has not started. handleLoadAck sets it on its first call and
     * resets it after each report.
     */
    public long lastReadTimestamp;
    /**
     * Read once by applyChapterContent, so only the first chapter opened restores its saved page
     * position.
     */
    public boolean isFirstLoad = true;
    /**
     * The 1-based index page that loadChapterIndex asks for next. It goes up by one after each
     * successful page, so only the response to page 1 chooses and opens the starting chapter.
     */
    public int pageNumber = 1;
    /**
     * Chapters per index page. It also turns a seek target into the index page that holds it.
     */
    public int pageSize = 100;
    /**
     * Each newly loaded index page as its own batch, tagged with its page number. A failed load
     * sets it to null.
     */
    public final MutableLiveData<AdapterDataEntity<IndexBean>> chapterPageData = new MutableLiveData<>();
    /**
     * Every index page loaded so far, merged in order, so a chapter's list position is its index
     * here.
     */
    public final MutableLiveData<List<IndexBean>> chapterListLive = new MutableLiveData<>();
    /**
     * End when a page comes back shorter than pageSize, Complete otherwise.
     */
    public final SingleLiveEvent<LoadState> loadState = new SingleLiveEvent<>();
    /**
     * Reloads at the current pageNumber, which after a failure is the page that failed, not page
     * 1.
     */
    public BindingCommand<Void> reloadCommand = new BindingCommand<>(() -> {
        loadChapterIndex();
    });
    public final MutableLiveData<Boolean> isLoadingLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public final MutableLiveData<String> chapterTitle = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBuyingLive = new MutableLiveData<>();
    public final MutableLiveData<List<Bookmark>> bookmarksLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isNightMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> locatePage = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> pageEvent = new SingleLiveEvent<>();
    public final MutableLiveData<String> chapterNameLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPreview = new MutableLiveData<>();
    public final MutableLiveData<BookInfoBean> bookInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLocked = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> notEnoughEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> openReaderEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> preloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> payDoneEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> readyEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> pageRefreshEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> popMenuVisible = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> adShowEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> chapterLoadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> loadFailEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> voucherEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> coinEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> unlockEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> isVipLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasBoughtLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> wholeLoadingLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSignedLive = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> chapterBoughtEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> indexEvent = new SingleLiveEvent<>();
    public boolean popMenuDone = false;
    public SingleLiveEvent<ActivityBean> activityEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    /**
     * Posted when a comment was sent, so the comment sheet closes.
     */
    public final SingleLiveEvent<Void> commentSuccessEvent = new SingleLiveEvent<>();
    /**
     * The book was opened from a recommendation, so leaving it offers no other books.
     */
    public boolean isRecommendSource;
    /**
     * Posted once an order is created, so the screen starts the store purchase for it.
     */
    public final SingleLiveEvent<Void> pageLoadEvent = new SingleLiveEvent<>();
    /**
     * Posted once a store purchase is credited, so the top-up offer closes.
     */
    public final SingleLiveEvent<Void> closeTopUpEvent = new SingleLiveEvent<>();
    /**
     * Whether the daily check-in entry shows: the user has not checked in today.
     */
    public final MutableLiveData<Boolean> flagLive = new MutableLiveData<>();
    /**
     * Posted at the end page of the last chapter, so the read-end page opens.
     */
    public final SingleLiveEvent<Integer> readEndEvent = new SingleLiveEvent<>();
    /**
     * Whether the first-read guide shows over the page.
     */
    public final MutableLiveData<Boolean> showGuide = new MutableLiveData<>();
    /**
     * Whether paid chapters are bought without asking.
     */
    public final MutableLiveData<Boolean> autoBuyLive = new MutableLiveData<>(Boolean.FALSE);
    /**
     * A volume key pressed while reading: true for down (next page), false for up (previous page).
     */
    public final SingleLiveEvent<Boolean> volumeKeyEvent = new SingleLiveEvent<>();
    /**
     * The reading settings as the settings panels show them: font size, page mode ordinal and
     * background theme.
     */
    public final MutableLiveData<Integer> fontSize = new MutableLiveData<>();
    public final MutableLiveData<Integer> readMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundIndex = new MutableLiveData<>();
    /**
     * The names the text-settings popup binds: the same LiveData as backgroundIndex, readMode and
     * isNightMode, plus the reading brightness its slider writes.
     */
    public final MutableLiveData<Integer> themeMode = backgroundIndex;
    public final MutableLiveData<Integer> pageTurn = readMode;
    public final MutableLiveData<Boolean> nightMode = isNightMode;
    public final MutableLiveData<Integer> brightness = new MutableLiveData<>();
    /**
     * The reader's ad switches from the ad status: common ads and incentive ads, each on when the
     * server sends 1.
     */
    public final MutableLiveData<Boolean> commonAdLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> incentiveAdLive = new MutableLiveData<>();
    public BindingCommand showPopMenuCommand = new BindingCommand<>(() -> {
        popMenuVisible.setValue(true);
        // the pop menu is logged only until the preference is set
        if (AppPreferences.getInstance().preferences.getInt("store_read_pop_menu", 0) == 0) {
            ApiServices.getInstance().userLogPopMenu()
                    .subscribe(new PopMenuObserver(ReadChapterViewModel.this, "store_read_pop_menu"));
        }
    });
    /**
     * If the book exists but has no chapter list yet, the index is loaded first, and the first
     * page ends by preparing the chapter. Otherwise the loader prepares the chapter straight away,
     * and that includes a null book.
     */
    public BindingCommand indexLoadCommand = new BindingCommand<>(() -> {
        CollectedBookBean book = readState.book;
        if (book != null && book.getBookChapterList() == null) {
            loadChapterIndex();
        } else {
            readState.prepareChapter();
        }
    });

    /**
     * Type 1 carries a Boolean that unlockChapter2 sends to the server as 1 or 0. Any type other
     * than 1, 2 or 3 is ignored.
     */
    public BindingCommand<BannerEvent> chapterEventCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object object) {
            BannerEvent o = (BannerEvent) object;
            if (o == null) {
                return;
            }
            // 1: unlock, 2: unlock dialog, 3: open reader
            if (o.type == 1) {
                unlockChapter2((Boolean) o.data);
            } else if (o.type == 2) {
                unlockEvent.postValue(true);
            } else if (o.type == 3) {
                openReaderEvent.postValue(bookId);
            }
        }
    });

    /**
     * A ChapterSelectEvent only updates the shown chapter name from the loaded list. A SeekEvent's
     * progress is read as a chapter number: within the loaded list the loader opens it, and past
     * it the index page holding it is fetched. Any exception in either branch is printed and
     * swallowed.
     */
    public BindingCommand chapterChangeCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object object) {
            ReaderEvent o = (ReaderEvent) object;
            try {
                if (o instanceof ChapterSelectEvent) {
                    int index = ((ChapterSelectEvent) o).index;
                    List<IndexBean> chapterTrueList = chapterListLive.getValue();
                    if (chapterTrueList != null && chapterTrueList.size() > index) {
                        chapterNameLive.postValue(chapterTrueList.get(index).getChaptername());
                    }
                } else if (o instanceof SeekEvent) {
                    int chapterId = o.seekInfo().getProgress();
                    if (chapterId > chapterListLive.getValue().size()) {
                        // A ceiling division: with pageSize 100, chapter 250 gives 2 plus 1 for
                        // the remainder 50, so page 3; chapter 200 gives exactly page 2.
                        int page = chapterId / pageSize + (chapterId % pageSize > 0 ? 1 : 0);
                        // 未获取到当章，再拉取一次
                        ApiServices.getInstance().getBookIndexPaging(bookId, page, pageSize, 0,
                                new ChapterIndexObserver(ReadChapterViewModel.this, chapterId));
                    } else {
                        readState.nextChapter(o.seekInfo().getProgress());
                    }
                    // In the fetch branch this logs before the index page arrives, so it records
                    // whatever chapter the loader holds at that moment.
                    TrackerReadBean tracker = new TrackerReadBean(String.valueOf(bookId), readState.currentChapter);
                    Analytics.Holder.INSTANCE.logChapterRead("readSettingChapter", tracker, analyticsSource);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * 1 opens the voucher flow and 2 the coin flow; any other value does nothing.
     */
    public BindingCommand<Integer> payResultCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object object) {
            Integer o = (Integer) object;
            if (o.intValue() == 1) {
                voucherEvent.postValue(true);
            } else if (o.intValue() == 2) {
                coinEvent.postValue(true);
            }
        }
    });
    /**
     * Posts 1 whatever value the binding passes in.
     */
    public BindingCommand<Integer> payDoneCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object object) {
            payDoneEvent.postValue(1);
        }
    });
    /**
     * The end page of the last chapter was reached; its type goes to the read-end page.
     */
    public BindingCommand<Integer> readEndCommand = new BindingCommand<>(new BannerListener() {
        @Override
        public void call(Object object) {
            readEndEvent.postValue((Integer) object);
        }
    });
    public BindingCommand finishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finishEvent.call();
        }
    });
    public MutableLiveData<List<ChargeProductBean>> chargeProductsLive = new MutableLiveData<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * Events the reader screen acts on: readEvent asks for a login, buyEvent (the book id) buys the
     * reader's charge product, welfareEvent opens the welfare center, changeEvent (a chapter index)
     * opens that chapter and chapterListEvent redraws the chapter index. buyEvent is the event the
     * purchase page's subscribe click posts (chapterEventCommand type 3).
     */
    public final SingleLiveEvent<Void> readEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> buyEvent = openReaderEvent;
    public final SingleLiveEvent<Void> welfareEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> changeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> chapterListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> chapterReadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> clearEvent;
    public SingleLiveEvent<Void> refreshRequestEvent;

    // 章节是否锁定
    public SingleLiveEvent<Boolean> chapterLockEvent;
    public final MutableLiveData<AdWatchTimesBean> adWatchTimesLive;
    public final MutableLiveData<ChargeProductBean> chargeProductLive;
    public BindingCommand<ChargeProductBean> chargeProductCommand;
    public BindingCommand<Boolean> balanceCommand;
    public BindingCommand<Boolean> preloadCommand;
    public boolean isLoadingWhole;
    public BillingDataSource billingDataSource;

    /**
     * The commands built here reference fields that are initialised above, which is why they are
     * created in the constructor.
     */
    public ReadChapterViewModel() {
        new SingleLiveEvent<>();
        clearEvent = new SingleLiveEvent<>();
        refreshRequestEvent = new SingleLiveEvent<>();
        chapterLockEvent = new SingleLiveEvent<>();
        adWatchTimesLive = new MutableLiveData<>();
        chargeProductLive = new MutableLiveData<>();
        // A null product is dropped, so observers of chargeProductLive only ever see non-null
        // values from this command.
        chargeProductCommand = new BindingCommand<>(new BannerListener() {
            @Override
            public void call(Object object) {
                ChargeProductBean o = (ChargeProductBean) object;
                if (o != null) {
                    chargeProductLive.postValue(o);
                }
            }
        });
        // Any non-null Boolean, true or false, posts the book id; only a null value is ignored.
        // preloadCommand below works the same way.
        balanceCommand = new BindingCommand<>(new BannerListener() {
            @Override
            public void call(Object object) {
                if ((Boolean) object != null) {
                    notEnoughEvent.postValue(bookId);
                }
            }
        });
        preloadCommand = new BindingCommand<>(new BannerListener() {
            @Override
            public void call(Object object) {
                if ((Boolean) object != null) {
                    preloadEvent.postValue(bookId);
                }
            }
        });
        // Guards loadWholeIndex against overlapping requests.
        isLoadingWhole = false;
        // The balance and purchase flows share the billing data source held by the application
        // object, which must be an App.
        billingDataSource = ((App) AppContext.getApp()).billingDataSource;
    }

    /**
     * Used when a chapter request fails with an ApiException whose payload is the chapter content.
     * The cached user gets the balance and voucher from that payload, a positive locate page moves
     * the loader, and the content is applied as a preview. Errors in the cache step are swallowed
     * so the preview still shows.
     */
    public static void showPreviewChapter(ReadChapterViewModel vm, ApiException e) {
        ChapterContenBean data = (ChapterContenBean) e.getData();
        try {
            User user = User.getDiskCache();
            if (user != null) {
                user.setBalance(data.getBalance());
                user.setVoucher(data.getRedEnvelope());
                User.saveDiskCache(user);
            }
            if (data.getLocatePage() > 0) {
                vm.locatePage.postValue(data.getLocatePage());
                // The locate page also becomes the loader's chapter index, so applyChapterContent
                // marks and opens that position.
                vm.readState.chapterIndex = data.getLocatePage();
            }
        } catch (Exception ignored) {
        }
        data.setPreview(true);
        vm.applyChapterContent(data);
    }

    /**
     * Searches the book's chapter list by id and marks only the first match as bought, posting its
     * list index so the index can redraw that row. Preview content is skipped, and a missing list
     * is caught and printed.
     */
    public static void markChapterBought(ReadChapterViewModel vm, ChapterContenBean chapterContenBean) {
        try {
            if (!chapterContenBean.isPreview()) {
                for (int i = 0; i < vm.readState.book.getBookChapterList().size(); i++) {
                    IndexBean bean = (IndexBean) vm.readState.book.getBookChapterList().get(i);
                    if (bean.getId() == chapterContenBean.getChapteId()) {
                        bean.setIsBuy(1);
                        vm.chapterBoughtEvent.postValue(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the reading position for the current chapter as an upsert keyed by book and chapter:
     * it looks the record up, then updates it or inserts it. loadChapterIndex later reads the
     * latest record by book, and applyChapterContent restores its page. The database work runs on
     * the calling thread.
     */
    public void reportChapterRead() {
        if (readState == null) {
            return;
        }
        final ChapterContenBean currentChapter = readState.currentChapter;
        if (currentChapter == null) {
            return;
        }
        ReadRecord record = new ReadRecord();
        record.bookId = this.bookId;
        record.chapteId = currentChapter.getChapteId();
        // The list position of the chapter, which loadChapterIndex later uses as an index into the
        // chapter list.
        record.position = readState.chapterIndex;
        PageRequest currentPage = readState.currentPage;
        if (currentPage != null) {
            // With no current page the record keeps the field's default page position.
            record.pagePosition = currentPage.pageIndex;
        }
        record.updateAt = System.currentTimeMillis();
        DatabaseHolder holder = DatabaseHolder.Holder.INSTANCE;
        try {
            // Database errors are printed and swallowed so the analytics step below still runs.
            if (holder.database.readRecordDao().findByBookAndChapter(record.bookId, record.chapteId) != null) {
                holder.database.readRecordDao().updateRecord(record);
            } else {
                holder.database.readRecordDao().insertRecord(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only fully read content is logged; previews are not.
        if (!readState.currentChapter.isPreview()) {
            TrackerReadBean trackerReadBean = new TrackerReadBean(
                    String.valueOf(bookId),
                    readState.currentChapter);
            Analytics.Holder.INSTANCE.logChapterRead("readedChapter", trackerReadBean, analyticsSource);
        }
    }

    /**
     * Fetches the entire index as page 1 in one request, replaces the chapter list, and passes the
     * chapter count to the callback. Both synchronized and isLoadingWhole keep a second call from
     * starting while one is in flight. The flag is cleared only on error, so after a success later
     * calls return at once.
     */
    public synchronized void loadWholeIndex(BindingCommand<Integer> callback) {
        if (isLoadingWhole) {
            return;
        }
        isLoadingWhole = true;
        wholeLoadingLive.postValue(true);
        // With book info reporting 850 chapters, this asks for page 1 with 850 per page; without
        // book info it asks for 10000.
        int chapteNum = bookInfo.getValue() != null ? bookInfo.getValue().getChapteNum() : 10000;
        ApiServices.getInstance().getBookIndexPaging(bookId,
                1, chapteNum, 0,
                new HttpObserver() {
                    @Override
                    public void addDispose(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onRequestSuccess(Object data) {
                        List<IndexBean> chapters = (List<IndexBean>) data;
                        if (chapters == null) {
                            chapters = new ArrayList<>();
                        }
                        for (IndexBean chapter : chapters) {
                            chapter.isNight.set(ReaderSettings.getInstance().isNight());
                            try {
                                // The check sits in a try for each chapter, so a missing current
                                // chapter only logs a warning and the rest of the list is still
                                // marked.
                                if (readState.currentChapter.getChapteId() == (chapter.getId())) {
                                    chapter.isCurrent.set(true);
                                }
                            } catch (Exception e) {
                                Log.w("requestWholeIndex", e);
                            }
                        }
                        chapterListLive.postValue(chapters);
                        readState.book.setBookChapterList(chapters);
                        // loadState uses setValue, which LiveData allows only on the main thread,
                        // while the other updates here use postValue.
                        loadState.setValue(LoadState.End);
                        AdapterDataEntity<IndexBean> data2 = new AdapterDataEntity<>();
                        data2.data = chapters;
                        data2.pageIndex = 1;
                        chapterPageData.postValue(data2);
                        // The callback receives the number of chapters loaded, 0 when the response
                        // had no list.
                        callback.execute(chapters.size());
                        wholeLoadingLive.postValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingWhole = false;
                        wholeLoadingLive.postValue(false);
                    }
                });
    }

    /**
     * Sends the purchase's product id, token and account id, together with the book id, to the
     * server's bill check. The purchase is acknowledged with the billing data source and logged
     * only after the server accepts it. API errors are ignored here.
     */
    public void verifyPurchase(Purchase purchase) {
        String token = purchase.ILIilLLlIi1L();
        AccountIdentifiers accountInfo = purchase.iiL1lLIil1L1();
        // An empty string is sent when the purchase carries no account identifiers.
        String obfuscatedAccountId = accountInfo != null ? accountInfo.accountId : "";
        // Only the first product of the purchase is checked.
        String productId = (String) purchase.IILlLlLL().get(0);
        ApiServices.getInstance().checkBill(productId, token, String.valueOf(bookId), obfuscatedAccountId, purchase.iII1lliI1LL1())
                .subscribe(new HttpObserver() {
                    @Override
                    public void addDispose(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onRequestSuccess(Object data) {
                        // Acknowledging only after the server check means a purchase the server
                        // rejects is not acknowledged here.
                        billingDataSource.acknowledgePurchase(purchase);
                        HashMap params = new HashMap<>();
                        params.put("sku", productId);
                        params.put("orderId", obfuscatedAccountId);
                        params.put("purchaseOrderId()", purchase.iII1lliI1LL1());
                        Analytics.Holder.INSTANCE.logAction("successCheckOrder", JsonParser.toJson(params), "action_data", analyticsSource);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                    }
                });
        // This runs right after subscribing, before the server has answered, so the purchase is
        // reported whether or not the check succeeds.
        EventReporter.Holder.INSTANCE.reportPurchase(obfuscatedAccountId, purchase);
    }

    /**
     * Stores the content in slot 1 of the loader's chapterBeans. Non-preview content also marks
     * the list entry at readState.chapterIndex as bought. When pageStatus is 1 the loader opens
     * the chapter and picks its starting page: the saved page on first load, otherwise a pending
     * chapterPageCount.
     */
    public final void applyChapterContent(ChapterContenBean chapterContenBean) {
        if (chapterContenBean != null) {
            try {
                if (chapterContenBean.getContent() != null) {
                    String content = chapterContenBean.getContent();
                    String chapterName = chapterContenBean.getChapteName();
                    chapterContenBean.setContent(content);
                    chapterContenBean.setChapteName(chapterName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is indexed by the loader's chapterIndex, so this marks the chapter at that
            // position rather than searching by id as markChapterBought does.
            if (!chapterContenBean.isPreview()) {
                int pos = readState.chapterIndex;
                if (readState.book != null) {
                    List<IndexBean> chapters = chapterListLive.getValue();
                    if (chapters != null && chapters.size() > 0 && pos < chapters.size()) {
                        chapters.get(pos).setIsBuy(1);
                    }
                }
            }
        }
        readState.chapterBeans[1] = chapterContenBean;
        // loadChapterIndex sets pageStatus to 1 before preparing the first chapter, which is what
        // lets content arriving here open on the page view.
        if (readState.pageStatus == 1) {
            readState.openChapter();
            // on first load, restore the saved page of this chapter
            if (isFirstLoad) {
                isFirstLoad = false;
                ReadRecord record = DatabaseHolder.Holder.INSTANCE.database
                        .readRecordDao().findByBookAndChapter(chapterContenBean.getBookId(), chapterContenBean.getChapteId());
                if (record != null) {
                    PageRequest pr = readState.getPage(record.pagePosition);
                    if (pr != null) {
                        readState.currentPage = pr;
                        readState.pageView.setDirty(false);
                    }
                    return;
                }
            }
            // A positive count asks for a specific page; for example, 5 opens page 5 of the
            // chapter. It is then reset to 0 so the next chapter opens normally.
            if (readState.chapterPageCount > 0) {
                PageRequest pr = readState.getPage(readState.chapterPageCount);
                if (pr != null) {
                    readState.currentPage = pr;
                    readState.pageView.setDirty(false);
                }
                readState.chapterPageCount = 0;
            }
        }
    }

    /**
     * Requests index page pageNumber with pageSize chapters. Each chapter is marked with the night
     * setting and whether it is the current chapter. Later pages are appended to the merged list.
     * On page 1 the method also chooses the starting chapter and has the loader prepare it.
     * pageNumber goes up by one after every successful response.
     */
    public synchronized void loadChapterIndex() {
        ApiServices.getInstance().getBookIndexPaging(bookId,
                pageNumber, pageSize, 0,
                new HttpObserver() {
                    @Override
                    public void addDispose(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // pageNumber is not advanced on failure, so reloadCommand asks for the
                        // same page again.
                        chapterPageData.setValue(null);
                    }

                    @Override
                    public void onRequestSuccess(Object data) {

                        List<IndexBean> chapters = (List<IndexBean>) data;
                        if (chapters == null) {
                            chapters = new ArrayList<>();
                        }
                        List<IndexBean> chapterTrueList = chapters;
                        try {
                            for (IndexBean chapter : chapters) {
                                chapter.isNight.set(ReaderSettings.getInstance().isNight());
                                if (readState.currentChapter.getChapteId() == (chapter.getId())) {
                                    chapter.isCurrent.set(true);
                                }
                            }
                            // For example, with pages 1 and 2 already loaded and 100 per page,
                            // page 3 makes a 300-entry merged list, while chapterPageData below
                            // still carries only the 100 new entries.
                            if (pageNumber > 1) {
                                chapterTrueList = new ArrayList<>();
                                chapterTrueList.addAll(chapterListLive.getValue());
                                chapterTrueList.addAll(chapters);
                            }
                            chapterListLive.postValue(chapterTrueList);
                            readState.book.setBookChapterList(chapterTrueList);
                            Log.d("read_flow", "chapterTrueList size:" + chapterTrueList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AdapterDataEntity<IndexBean> data2 = new AdapterDataEntity<>();
                        data2.data = chapters;
                        data2.pageIndex = pageNumber;
                        chapterPageData.postValue(data2);

                        // 判定加载完结
                        if (chapters.size() < pageSize) {
                            loadState.setValue(LoadState.End);
                        } else {
                            loadState.setValue(LoadState.Complete);
                        }
                        if (pageNumber == 1) {
                            // Order of precedence: an explicit list position, then a target
                            // chapter id, then the latest saved read record for the book.
                            if (locateIndex > 0) {
                                readState.chapterIndex = locateIndex;
                            } else if (targetChapterId > 0) {
                                // 查找目标页并设定
                                int targetIndex = -1;
                                for (int i = 0; i < chapters.size(); i++) {
                                    if (targetChapterId == (chapters.get(i).getId())) {
                                        targetIndex = i;
                                        break;
                                    }
                                }
                                // The target was found on this first page, so its index in the
                                // page is also its list position.
                                if (targetIndex >= 0) {
                                    readState.chapterIndex = targetIndex;
                                } else {
                                    // The target is not on the first page, so the loader is given
                                    // its id along with one more than this page's count.
                                    readState.jumpToChapter(targetChapterId, chapters.size() + 1);
                                }
                            } else {
                                // The most recent record for the book, as saved by
                                // reportChapterRead.
                                ReadRecord record = DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findLatestByBookId(bookId);
                                if (record != null) {
                                    readState.chapterIndex = record.position;
                                    // A saved chapter past this page is opened by its id, as a
                                    // target chapter is.
                                    if (record.position >= chapters.size()) {
                                        // Its position is past this page, so the loader opens it
                                        // by its saved chapter id and position.
                                        readState.jumpToChapter(record.chapteId, record.position);
                                    }
                                }
                            }
                            try {
                                chapters.get(readState.chapterIndex).isCurrent.set(true);
                                // readState is expected to be a ChapterSwitcher. Setting
                                // pageStatus to 1 lets applyChapterContent open the chapter once
                                // its content arrives.
                                ChapterSwitcher loader = (ChapterSwitcher) readState;
                                if (loader.book != null) {
                                    loader.pageStatus = 1;
                                    loader.prepareChapter();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        pageNumber++;
                    }
                });
    }

    /**
     * Unlocks the chapter that is current when called, which the callbacks keep even if the reader
     * moves on. canCancel goes to the server as 1 or 0. An insufficient balance posts
     * notEnoughEvent. On success the cost is logged, the user is refreshed and the chapter is
     * marked bought.
     */
    public void unlockChapter2(boolean canCancel) {
        ChapterContenBean chapter = readState.currentChapter;
        if (chapter == null) {
            return;
        }
        ApiServices.getInstance().unlockChapter(chapter.getBookId(), chapter.getChapteId(),
                canCancel ? 1 : 0)
                .subscribe(new HttpObserver() {
                    @Override
                    public void notEnough(Object o) {
                        notEnoughEvent.setValue(bookId);
                    }

                    @Override
                    public void addDispose(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onRequestSuccess(Object o) {
                        String json = (String) o;
                        try {
                            if (StringUtils.isNotEmpty(json)) {
                                ChapterBuyResultBean result = JsonParser.fromJson(json, ChapterBuyResultBean.class);
                                // Coin and voucher spend are logged separately, and only when
                                // positive.
                                if (result.getCostPrice() > 0) {
                                    Analytics.Holder.INSTANCE.logAction("costCoin", String.valueOf(result.getCostPrice()), "value", analyticsSource);
                                }
                                if (result.getCostVoucher() > 0) {
                                    Analytics.Holder.INSTANCE.logAction("costVoucher", String.valueOf(result.getCostVoucher()), "value", analyticsSource);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // refreshUserInfo re-prepares the current chapter, so the unlocked content
                        // is loaded in place of the locked page.
                        refreshUserInfo();
                        markChapterBought(ReadChapterViewModel.this, chapter);
                    }
                });
    }

    /**
     * Caches the latest user, or a blank one when the response is empty. It then cancels any
     * pending navigation in the loader and prepares the current chapter again, so the content
     * reloads with the new balance and unlock state.
     */
    public void refreshUserInfo() {
        ApiServices.getInstance().getUserInfo().subscribe(new HttpObserver() {
            @Override
            public void addDispose(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onRequestSuccess(Object o) {
                User user = (User) o;
                if (user == null) {
                    user = new User();
                }
                User.saveDiskCache(user);
                readState.cancelNavigation();
                readState.prepareChapter();
            }
        });
    }

    /**
     * Shows or hides the reloading state of the page, as after a purchase.
     */
    public void setLoading(boolean loading) {
        isRefreshing.setValue(loading);
    }

    /**
     * Marks, in the loaded chapter list, the chapter the page loader is on as the current one.
     */
    public void refreshChapters() {
        List<IndexBean> chapters = chapterListLive.getValue();
        if (chapters == null || readState == null) {
            return;
        }
        for (int i = 0; i < chapters.size(); i++) {
            chapters.get(i).isCurrent.set(i == readState.chapterIndex);
        }
    }

    /**
     * Looks the bookmark up by book, current chapter id and page position. Without a current
     * chapter it answers false.
     */
    public boolean hasBookmark(int pagePosition) {
        ChapterContenBean currentChapter = readState.currentChapter;
        if (currentChapter != null) {
            return DatabaseHolder.Holder.INSTANCE.database.bookmarkDao().findByPosition(
                    bookId, currentChapter.getChapteId(), pagePosition) != null;
        }
        return false;
    }

    /**
     * The first call only starts the timer. Later calls report the whole seconds since the last
     * report for the chapter at position. position is chapterIndex when isMode is set, otherwise
     * readState.paragraphPadding, the chapter just left.
     */
    public void handleLoadAck(boolean isMode) {
        if (lastReadTimestamp == 0) {
            lastReadTimestamp = System.currentTimeMillis();
            return;
        }
        int position = readState.paragraphPadding;
        if (isMode) {
            position = readState.chapterIndex;
        }
        List<IndexBean> chapterTrueList = chapterListLive.getValue();
        // Elapsed time is truncated to whole seconds. For example, 65,400 ms reports 65. Under one
        // second gives 0: nothing is sent and the timestamp is kept, so the time adds up to the
        // next call.
        long cursor = System.currentTimeMillis() - lastReadTimestamp;
        cursor = cursor / 1000;
        // A position outside the loaded list sends nothing and keeps the timestamp.
        if (chapterTrueList != null && chapterTrueList.size() > position && cursor > 0) {
            int chapterId = chapterTrueList.get(position).getId();
            ApiServices.getInstance().readTime(bookId, chapterId, cursor, sourceId).subscribe(new HttpObserver() {
                @Override
                public void addDispose(Disposable disposable) {
                    addSubscribe(disposable);
                }

                @Override
                public void onRequestSuccess(Object o) {
                    String s = (String) o;
                }
            });
            // The timer restarts only after a report, so each report covers the time since the
            // previous one.
            lastReadTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * Empties the page list before dropping the reference to it, then drops the loader's page
     * view, current page and chapter content. readState itself stays assigned with those fields
     * null.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // 提前释放引用，帮助GC
        if (readState != null) {
            if (readState.pages != null) {
                readState.pages.clear();
            }
            readState.pages = null;
            readState.pageView = null;
            readState.currentPage = null;
            readState.currentChapter = null;
            readState.chapterBeans = null;
        }
    }

    /**
     * The names the reader's layout binds. The text-settings panel flips on each true value, and
     * the settings button of the read menu fires it under the name openSetting.
     */
    public final SingleLiveEvent<Boolean> textSettingVisible = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> openSetting = textSettingVisible;
    /**
     * Chapter list order the drawer's sort icon cycles: null until first tapped, then 0 and 1; 1
     * lays the list out reversed.
     */
    public final SingleLiveEvent<Integer> sortOrder = new SingleLiveEvent<>();
    /**
     * Whether the drawer shows the bookmark list instead of the chapter list. The bookmark icon
     * unboxes it, so it starts false.
     */
    public final MutableLiveData<Boolean> showBookmarks = new MutableLiveData<>(Boolean.FALSE);
    /**
     * The loaded-list position of the chapter the reader is on, for the drawer's chapter list to
     * scroll to and mark. It follows each chapter change, which chapterNameLive announces.
     */
    public final androidx.lifecycle.MediatorLiveData<Integer> chapterPosition = new androidx.lifecycle.MediatorLiveData<>();
    {
        // The name itself is not used; each chapter name change only triggers re-reading the
        // loader's chapterIndex. While readState is null, no position is set.
        chapterPosition.addSource(chapterNameLive, name -> {
            if (readState != null) {
                chapterPosition.setValue(readState.chapterIndex);
            }
        });
    }
    /**
     * The banner container shows while common ads are on; the page's rewarded-ad offer while
     * incentive ads are on.
     */
    public final MutableLiveData<Boolean> showContainer = commonAdLive;
    public final MutableLiveData<Boolean> adDialogVisible = incentiveAdLive;
    /**
     * The reader's check-in icon shows while the user has not checked in today.
     */
    public final MutableLiveData<Boolean> signInEnabled = flagLive;
}
