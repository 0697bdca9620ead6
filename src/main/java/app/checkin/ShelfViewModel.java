/*
 * Holds the state of the shelf screen as LiveData and single-delivery events that the screen
 * observes, and loads its two lists. loadBookShelf marks mode 1, refreshes the account-bound flag,
 * then fetches the book shelf and the reading time in parallel. loadFavorites marks mode 2 and
 * fetches the favourite videos. Each request's subscription is registered through addSubscribe,
 * and the results land in the LiveData fields. Several later fields are second names for earlier
 * LiveData or command objects, so a value set through one name is seen through the other.
 */
package app.checkin;

import app.notification.AppPrefs;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.ActionDispatcher;
import app.dispatch3.EventRouter;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.pojo.video.SeriesBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ShelfViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    /**
     * 是否绑定帐号
     */
    public final MutableLiveData<Boolean> hasBoundAccount = new MutableLiveData<>();
    /**
     * ORed with the cached user's third-party binding in refreshBindState, so once it is true,
     * hasBoundAccount reports true on the next refresh even when the cached user has no bound
     * account.
     */
    public boolean bindFlag = false;
    public final MutableLiveData<String> minutes = new MutableLiveData<>("00");
    /**
     * Both start at "00" and are replaced by the read-time request in loadBookShelf with strings
     * zero-padded to at least two digits.
     */
    public final MutableLiveData<String> seconds = new MutableLiveData<>("00");
    public final SingleLiveEvent<Integer> actionCode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> retryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> finishEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> checkinEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    /**
     * 1 while the book shelf is shown and 2 for favourites; each load method posts its value
     * first.
     */
    public final MutableLiveData<Integer> loadMode = new MutableLiveData<>(1);
    public final MutableLiveData<AdapterDataEntity<EpisodeFavBean>> favoritesData = new MutableLiveData<>();
    public final SingleLiveEvent<state.LoadState> favoritesState = new SingleLiveEvent<>();
    public final MutableLiveData<AdapterDataEntity<LibraryBean>> bookShelfData = new MutableLiveData<>();
    public final SingleLiveEvent<state.LoadState> bookShelfState = new SingleLiveEvent<>();
    /**
     * Each command wraps a consumer built around this view model; scrollCommand and
     * itemEventCommand below are the same objects as routeCommand and dispatchCommand.
     */
    public command.BindingCommand<Void> refreshCommand = new command.BindingCommand<>(
            new androidx.room.SharedCallbackDispatcher(this)
    );
    public command.BindingCommand<command.BannerClickEvent> dispatchCommand = new command.BindingCommand<>(
            (command.BindingConsumer) new ActionDispatcher(this)
    );
    public command.BindingCommand<command.BannerClickEvent> routeCommand = new command.BindingCommand<>(
            (command.BindingConsumer) new EventRouter(this)
    );
    public command.BindingCommand<command.BannerClickEvent> delegateCommand = new command.BindingCommand<>(
            (command.BindingConsumer) new androidx.constraintlayout.core.state.ScreenCallbackDispatcher(this));
    public final MutableLiveData<Boolean> accountBound = new MutableLiveData<>();
    public final MutableLiveData<Integer> retryCount = new MutableLiveData<>(0);
    public final MutableLiveData<List<DiscoverBean>> discoverList = new MutableLiveData<>();
    public final MutableLiveData<List<SeriesBean>> seriesList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingDone = new MutableLiveData<>();
    public Lock lock = new ReentrantLock();
    public boolean initialized = false;
    public final MutableLiveData<AdWatchTimesBean> adWatchTimes = new MutableLiveData<>();
    public NewUserDiscountBean newUserDiscount;
    /**
     * True while a rewarded ad for the shelf is being loaded.
     */
    public boolean adLoading = false;
    /**
     * Edit mode of the shelf: its rows show check boxes and the chosen ones can be deleted.
     */
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    /** Whether the notification tooltip shows on the shelf. */
    public final MutableLiveData<Boolean> notifyStatus = new MutableLiveData<>();
    /** A shelf book was tapped: its index in the shelf list. */
    public final SingleLiveEvent<Integer> bookInfoEvent = new SingleLiveEvent<>();
    /** The shelf list scrolled: report the books now visible. */
    public final SingleLiveEvent<Integer> changeEvents = new SingleLiveEvent<>();
    /** The recommendation row scrolled: report the books now visible. */
    public final SingleLiveEvent<Integer> deleteEvent = new SingleLiveEvent<>();
    /** New-user discount countdown shown; the countdown hides it when it runs out. */
    public final MutableLiveData<Boolean> countdownVisible = new MutableLiveData<>(false);
    /**
     * Assigns the same object, not a copy: a value set through loadingState is what
     * countdownVisible holds.
     */
    public final MutableLiveData<Boolean> loadingState = countdownVisible;
    public final MutableLiveData<String> discountIcon = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkinVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> incentiveVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();
    /** The same live data under the names the shelf layout binding reads. */
    public final MutableLiveData<Integer> mode = loadMode;
    /** The shelf list scrolled (changeEvents) and a shelf book was tapped (bookInfoEvent). */
    public final command.BindingCommand<command.BannerClickEvent> scrollCommand = routeCommand;
    public final command.BindingCommand<command.BannerClickEvent> itemEventCommand = dispatchCommand;
    /** The library header: hidden in select mode; the welfare entry. */
    public final MutableLiveData<Boolean> hidden = selectMode;
    public final MutableLiveData<Boolean> subtitleVisible = checkinVisible;
    /**
     * The shelf screen: its loading indicator (shown while the shelf loads), and the check-in
     * entry's "not checked in today" flag (checkinEvent, from the sign-in state).
     */
    public final MutableLiveData<Boolean> checkVisible = showLoading;
    /**
     * A SingleLiveEvent stored under a MutableLiveData type; since it is the same object as
     * checkinEvent, it keeps that event's delivery behaviour whichever name observers use.
     */
    public final MutableLiveData<Boolean> emptyFlag = checkinEvent;

    /**
     * The parameter shadows the showLoading field, which is why the field is reached through this.
     * setValue must run on the main thread, so a call with true must come from it.
     */
    public void loadBookShelf(boolean showLoading) {
        // postValue delivers later on the main thread, so the mode may change after values set
        // directly in the callbacks below.
        loadMode.postValue(1);
        refreshBindState();
        if (showLoading) {
            this.showLoading.setValue(true);
        }
        // doFinally runs its action once the request ends by success, error or disposal, so it
        // follows either callback below.
        ApiServices.getInstance().getBookShelf()
                   .doFinally(new SwitchAction(this))
                   .subscribe(new HttpObserver() {
                       @Override
                       public void addDispose(Disposable d) {
                           ShelfViewModel.this.addSubscribe(d);
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Publishes Fail before the base error handling runs.
                           bookShelfState.setValue(state.LoadState.Fail);
                           super.onError(e);
                       }

                       @Override
                       public void onRequestSuccess(Object o) {
                           List<LibraryBean> libraryBeans = (List<LibraryBean>) o;
                           // CollectionUtils.isEmpty is true for null as well as for an empty
                           // list, so such a result skips the update check and the sort but is
                           // still published with Complete.
                           if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(libraryBeans)) {
                               for (LibraryBean le : libraryBeans) {
                                   // Looks up the chapter count last stored for this book, for
                                   // example the key "b42-last-chaptenum" for book id 42. A value
                                   // of -1 means nothing is stored, so the book is not flagged. A
                                   // stored 10 against a server count of 12 sets isUpdate; a
                                   // stored 12 leaves it as it was, since this loop never clears
                                   // the flag.
                                   String key = String.format("b%s-last-chaptenum", le.getBookId());
                                   int chapterNum = AppPrefs.getInstance().getInt(key, -1);
                                   if ((chapterNum > -1) && (chapterNum != le.getChapteNum())) {
                                       le.isUpdate = true;
                                   }
                               }
                               // Sorts by LibraryBean's own ordering after the flags are set, so
                               // that ordering sees the updated isUpdate values.
                               Collections.sort(libraryBeans);
                           }
                           AdapterDataEntity<LibraryBean> entity = new AdapterDataEntity<>();
                           entity.data = libraryBeans;
                           // The shelf request takes no page argument, and the result is always
                           // marked as page 1.
                           entity.pageIndex = 1;
                           bookShelfData.setValue(entity);
                           bookShelfState.setValue(state.LoadState.Complete);
                       }
                   });
        // Runs alongside the shelf request with no doFinally; its failures go only to the base
        // HttpObserver error handling.
        ApiServices.getInstance().getReadTime()
                   .subscribe(new HttpObserver() {
                       @Override
                       public void addDispose(Disposable d) {
                           ShelfViewModel.this.addSubscribe(d);
                       }

                       @Override
                       public void onRequestSuccess(Object o) {
                           json.CommonResultBean bean = (json.CommonResultBean) o;
                           // A null result keeps the previous values, which are "00" and "00" at
                           // first.
                           if (bean != null) {
                               // Splits the value into the remainder and the quotient by 60: 125
                               // gives "02" and "05", and 3725 gives "62" and "05", since minutes
                               // are not wrapped into hours.
                               int time = bean.get("time").getAsInt();
                               int second = time % 60;
                               seconds.postValue((second < 10 ? "0" : "") + second);
                               int mins = time / 60;
                               minutes.postValue((mins < 10 ? "0" : "") + mins);
                           }
                       }
                   });
    }

    /**
     * Unlike loadBookShelf, this neither shows a loading flag nor fetches the reading time;
     * RefreshObserver calls it after a successful refresh.
     */
    public void loadFavorites() {
        loadMode.postValue(2);
        refreshBindState();
        // Called with the fixed arguments 1 and 1000, and the result is marked as page 1; the
        // doFinally action runs after success, error or disposal.
        ApiServices.getInstance().myFavVideo(1, 1000)
                .doFinally(new DismissAction(this))
                .subscribe(new HttpObserver() {

                    @Override
                    public void addDispose(Disposable d) {
                        ShelfViewModel.this.addSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sets Fail before the base error handling runs, as for bookShelfState.
                        favoritesState.setValue(state.LoadState.Fail);
                        super.onError(e);
                    }

                    @Override
                    public void onRequestSuccess(Object o) {
                        // The list is published as received, without the null check, update flags
                        // or sorting used on the shelf.
                        List<EpisodeFavBean> favBeans = (List<EpisodeFavBean>) o;
                        AdapterDataEntity<EpisodeFavBean> entity = new AdapterDataEntity<>();
                        entity.data = favBeans;
                        entity.pageIndex = 1;
                        favoritesData.setValue(entity);
                        favoritesState.setValue(state.LoadState.Complete);
                    }
                });
    }

    /**
     * Reads the user cached on disk; with no cached user, hasBoundAccount keeps its previous
     * value. postValue lets this run from any thread.
     */
    public void refreshBindState() {
        User user = User.getDiskCache();
        if (user != null) {
            hasBoundAccount.postValue(user.hasBindThirdpartAccount() || bindFlag);
        }
    }
}
