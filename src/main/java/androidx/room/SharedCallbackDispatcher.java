/*
 * Routes callbacks from many unrelated interfaces to one wrapped object: Room transactions, a
 * gzip-over-HTTP log upload, event-store cleanup, billing purchase queries, list item clicks,
 * activity results, task continuations, player listeners and load-more hooks. Each constructor
 * records a kind number matching the static type of its argument. Interface methods served by
 * several kinds switch on that number and send every unmatched kind to their default branch, which
 * casts target to the type left over. Methods served by one kind cast target directly. Both fields
 * are final, so an instance keeps its single target, and checked exceptions from inside a callback
 * are rethrown unchecked through sneakyThrow.
 */
package androidx.room;

import actions.ActionRunner;

import adapter.BaseRecyclerAdapter;

import analytics.AnalyticsBridge;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.lifecycle.ViewModelKt;
import androidx.sqlite.db.SupportSQLiteDatabase;

import command.BannerClickEvent;
import banner.BannerClickListener;
import banner.BannerController;
import banner.BannerListener;

import app.dao.Bookmark;

import cct.TransportBackend;

import listener.OnItemClickListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.RechargeHistoryBean;
import com.garrivio.novelenders.pojo.SectionTitleBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.history.RechargeHistoryFragment;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import command.BindingAction;
import command.BindingCommand;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dialog.SubscriptionSuccessDialog;

import app.discover.BookListViewModel;
import app.discover.CategoryObserver;
import app.discover.CategoryViewModel;
import app.discover.ChartsFragment2;

import encoders.DataEncoder;
import encoders.EncodingFailedException;

import events.EventSink;

import eventstore.EventStore;

import transport.CriticalSection;

import hooks.Hooks;

import app.index.IndexViewModel;

import app.notification.JsonUtils;

import links.LinkData;

import util.ListenerSet;
import listener.ItemClickListener;

import logs.LogBatch;
import logs.LogResponse;
import logs.LogResponseParser;

import media.TimeSource;
import media.TimestampConverter;

import topup.TopupViewModel;

import playback.PlaybackInfo;

import player.PlayerControl;
import player.PlayerImpl;

import app.callback.EpisodeRechargePopup;

import history.GiftHistoryViewModel;
import history.PurchaseHistoryViewModel;

import reporting.EventReporter;

import scheduling.SchedulerInitializer;

import app.checkin.ShelfViewModel;

import storage.KeyValueStore;

import com.android.billingclient.api.BillingResult;
import support.Logging;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.analytics.Analytics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback whose behaviour depends on {@link #kind}, which each constructor sets
 * according to the type of the wrapped {@link #target}.
 */
public final class SharedCallbackDispatcher implements Function, CriticalSection,
        ActionRunner.Action,
        Hooks.Hook, TimeSource.Mapper,
        com.google.android.exoplayer2.source.rtsp.ILLllIiili_2.iiL1lLIil1L1_2, BindingAction, Continuation,
        OnCompleteListener, ItemClickListener, ActivityResultCallback<ActivityResult>, BannerListener, OnItemChildClickListener,
        BannerClickListener, ListenerSet.Event, PurchasesResponseListener, OnLoadMoreListener {
    /**
     * Each constructor fixes kind to match the type of target, and the methods below cast target
     * by kind. Kinds in use are 0 to 17, 19 to 29 and 31. Target is never reassigned.
     */
    public final int kind;
    /**
     * Interface methods that do not switch on kind cast this straight to one type, so calling such
     * a method on an instance built around another type fails with ClassCastException at that
     * cast.
     */
    public final Object target;

    /**
     * Kind 14: asks the wrapped banner controller to refresh itself.
     */
    @Override
    public void onRefresh() {
        ((BannerController) target).refresh();
    }

    /**
     * Kind 28: handles the result of a purchase query on the wrapped billing data source.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        BillingDataSource billingDataSource = (BillingDataSource) target;
        Handler handler = BillingDataSource.handler;
        // Response code 0 is success and hands the purchase list to the data source with its
        // product ids; any other code only logs the debug message, and the list is not processed.
        if (billingResult.responseCode != 0) {
            ErrorLineLogger.finishAndLog(android.support.v4.media.TextBuilderStart.startWith("Problem getting purchases: "),
                    billingResult.debugMessage, "TrivialDrive:BillingDataSource");
        } else {
            billingDataSource.processPurchases(list, billingDataSource.productIds);
        }
        // Runs whether or not the query succeeded, so every response, failed ones included,
        // reaches the event reporter. A JSON or report failure is printed and swallowed so it
        // never escapes into the billing callback.
        try {
            EventReporter reporter = EventReporter.Holder.INSTANCE;
            try {
                HashMap<String, String> map = new HashMap<>();
                // The literal "204" is sent as the code field of the report, and the billing
                // result and purchase list follow it as JSON strings.
                map.put("code", "204");
                map.put("purchasesResult", JsonUtils.toJson(billingResult));
                map.put("purchaseList", JsonUtils.toJson(list));
                reporter.report(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void accept(Object o) {
        IndexViewModel viewModel = (IndexViewModel) target;
        BannerClickEvent event = (BannerClickEvent) o;
        // Launching in the view model scope means the emit is cancelled when the
        // IndexViewModel is cleared. The clicked banner goes to the view model's event flow.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.getEventFlow().emit(event.banner, continuation));
    }

    @Override
    public void onResult(boolean success) {
        // Kind 1: the wrapped string is the serialized link data to be stored.
        String data = (String) target;
        if (success) {
            try {
                LinkData link = new LinkData(data);
                // The link is stored under its own key only when the callback reports success and
                // both source and destination parsed to non-null values. A parse failure is
                // swallowed, so nothing is stored and nothing is thrown.
                if (link.source != null && link.destination != null) {
                    KeyValueStore.put(link.key, link.toString());
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Kinds 0 and 2 have their own branches and every other kind falls to the EventStore branch.
     * Any throwable, including IOException from the HTTP path, is rethrown unchecked.
     */
    @Override
    public Object apply(Object o) {
        try {
            switch (kind) {
                case 0:
                    // Room's own transaction-begin step on the database passed in; its public
                    // member beginTransaction() does the same.
                    ((RoomDatabase) target).beginTransaction();
                    return null;
                case 2:
                    {
                        // Kind 2: sends one log batch as a gzip-compressed JSON POST and turns the
                        // outcome into an HttpResponse of status code, optional redirect URL and
                        // wait time in milliseconds.
                        TransportBackend backend = (TransportBackend) target;
                        TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) o;
                        Logging.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                        // comes from the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed automatically. The status check below turns a
                        // 301, 302 or 307 into a response carrying the Location URL so the caller
                        // can retry there.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The API key header is added only when the request carries a key; a null
                        // key sends the request without it.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // The body is encoded through a writer over the gzip stream. Leaving this
                        // try block closes the gzip stream, which writes its trailer before
                        // getResponseCode() is called.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream stream = new GZIPOutputStream(outputStream)) {
                            DataEncoder encoder = backend.encoder;
                            LogBatch body = request.body;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                            encoder.encode(body, writer);
                        } catch (ConnectException | UnknownHostException e) {
                            Logging.error("CctTransportBackend",
                                    "Couldn't open connection, returning with 500", e);
                            return new TransportBackend.HttpResponse(500, null, 0L);
                        } catch (EncodingFailedException | IOException e) {
                            Logging.error("CctTransportBackend",
                                    "Couldn't encode request, returning with 400", e);
                            return new TransportBackend.HttpResponse(400, null, 0L);
                        }
                        // Errors raised from here on, such as an IOException while reading the
                        // response, are outside the try block above and propagate through the
                        // outer catch.
                        int responseCode = connection.getResponseCode();
                        Logging.debug("CctTransportBackend", "Status Code: " + responseCode);
                        Logging.debug("CctTransportBackend",
                                "Content-Type: " + connection.getHeaderField("Content-Type"));
                        Logging.debug("CctTransportBackend",
                                "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                        // Example: 200 parses the body, 503 returns (503, null, 0), and 302 falls
                        // through to the Location branch.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new TransportBackend.HttpResponse(responseCode, null, 0L);
                            }
                            TransportBackend.HttpResponse response;
                            // The response body is unzipped only when the server labels it gzip;
                            // otherwise it is read as sent.
                            try (InputStream inputStream = connection.getInputStream();
                                    InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                // Only nextRequestWaitMillis from the parsed body is kept, so the
                                // caller learns how long to wait before the next upload.
                                long nextRequestWaitMillis = ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                                response = new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                            }
                            return response;
                        }
                        // For a redirect, a missing Location header gives a null spec to new URL,
                        // which throws MalformedURLException and reaches the outer catch.
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                default:
                    {
                        // Reached for kind 4 and any other kind not matched above. The database is
                        // the one passed in as o, not one held by the store.
                        EventStore eventStore = (EventStore) target;
                        SQLiteDatabase database = (SQLiteDatabase) o;
                        // Clears every dropped-event count, then stamps last_metrics_upload_ms
                        // with the store clock's current time. Example: a clock reading 1000
                        // writes last_metrics_upload_ms=1000.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                                + eventStore.clock.getTime()).execute();
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Binding action: kinds 16, 19 and 21 start loads on their view models, and kind 23 and any
     * other kind reach the shelf branch.
     */
    @Override
    public void call() {
        switch (kind) {
            case 16:
                {
                    CategoryViewModel viewModel = (CategoryViewModel) target;
                    // The category request is subscribed with an observer that holds the view
                    // model, which then receives the result.
                    ApiServices.getInstance().getCategory().subscribe(new CategoryObserver(viewModel));
                    return;
                }
            case 19:
                {
                    PurchaseHistoryViewModel viewModel = (PurchaseHistoryViewModel) target;
                    viewModel.loadPurchaseHistory();
                    return;
                }
            case 21:
                {
                    GiftHistoryViewModel viewModel = (GiftHistoryViewModel) target;
                    viewModel.loadHistory();
                    return;
                }
            default:
                {
                    ShelfViewModel viewModel = (ShelfViewModel) target;
                    // Mode must already hold a value, because intValue() is called on it directly.
                    // Mode 1 reloads the shelf, mode 2 the favourites, and any other mode does nothing.
                    if (viewModel.loadMode.getValue().intValue() == 1) {
                        viewModel.loadBookShelf(true);
                    } else if (viewModel.loadMode.getValue().intValue() == 2) {
                        viewModel.loadFavorites();
                    }
                    return;
                }
        }
    }

    @Override
    public Object execute() {
        ((SchedulerInitializer) target).scheduler.scheduleAll();
        return null;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        ((AnalyticsBridge) target).listener.onEvent(name, params);
    }

    /**
     * Kind 20 handles child views in recharge-history rows. Kind 27 and any other kind update the
     * selected welfare item.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 20:
                {
                    BaseFragment fragment = (RechargeHistoryFragment) target;
                    // Only the contact view reacts. It opens the feedback screen first, then logs
                    // the click.
                    if (view.getId() == com.garrivio.novelenders.R.id.tvContact) {
                        fragment.navigateSafely(com.garrivio.novelenders.R.id.fragment_feedback);
                        // The click is logged with the order id only when the tapped row is a
                        // recharge-history bean; other row types still navigate but log nothing.
                        Object item = adapter.getData().get(position);
                        if (item instanceof RechargeHistoryBean) {
                            Analytics.Holder.INSTANCE.logAction("rechargeHistoryFeedback",
                                    String.valueOf(((RechargeHistoryBean) item).getId()), "order_id",
                                    fragment.getPageTracker());
                        }
                    }
                    return;
                }
            default:
                {
                    DataBindingActivity activity = (WelfareCenterActivity) target;
                    RewardedAd rewardedAd = WelfareCenterActivity.rewardedAd;
                    // The tapped welfare item becomes the view model's selected item through its
                    // LiveData, so observers react to the choice; rows of other types are ignored.
                    Object item = adapter.getData().get(position);
                    if (item instanceof WelfareItem) {
                        ((WelfareViewModel) activity.vm).selectedItem
                                .setValue((WelfareItem) item);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 17 handles the charts list, kind 24 opens a bookmark, and kind 29 and any other kind
     * forward to a wrapped click listener.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 17:
                {
                    ChartsFragment2 fragment = (ChartsFragment2) target;
                    Object item = adapter.getData().get(position);
                    // Starts as "module". The branches below change it to "book_id" or null
                    // depending on which identifiers are present.
                    String idType = "module";
                    if (item instanceof DiscoverBean) {
                        Bundle bundle = new Bundle();
                        DiscoverBean bean = (DiscoverBean) item;
                        bundle.putInt("book_id", bean.getId());
                        bundle.putString("source_path", "mall_book");
                        // The source parameters are built as a JSON map of book id, tag and order.
                        // If encoding throws, the trace is printed and navigation continues
                        // without source_params.
                        try {
                            HashMap map = new HashMap<>();
                            map.put("bookId", ((DiscoverBean) item).getId());
                            String tag = ((DiscoverBean) item).getTag();
                            map.put("tag", tag);
                            map.put("order", ((DiscoverBean) item).getOrder());
                            bundle.putString("source_params", JsonUtils.toJson(map));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fragment.navigateSafely(com.garrivio.novelenders.R.id.action_discover2detail, bundle);
                        Analytics analytics = Analytics.Holder.INSTANCE;
                        // String.valueOf gives a non-null string for the id and order. So the id
                        // branch runs: idType becomes "book_id" and the tag is added under
                        // "module" when present. Example: id 42, tag "hot", order 3 logs
                        // mallBookClick with "42", "book_id" and {module=hot, order=3}.
                        String id = String.valueOf(bean.getId());
                        String tag = bean.getTag();
                        String order = String.valueOf(bean.getOrder());
                        HashMap<String, Object> map = new HashMap<>();
                        if (id != null) {
                            if (tag != null) {
                                map.put("module", tag);
                            }
                            idType = "book_id";
                        } else if (tag != null) {
                            id = tag;
                        } else {
                            id = null;
                            idType = null;
                        }
                        if (order != null) {
                            map.put("order", order);
                        }
                        analytics.logActionWithParams("mallBookClick", id, idType, map, null);
                    } else if (item instanceof SectionTitleBean) {
                        SectionTitleBean bean = (SectionTitleBean) item;
                        // A section whose arrow is hidden does nothing on tap. Otherwise the
                        // more-list opens with the section's module id and title.
                        if (!bean.isHideArrow()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("pick_tag", bean.getModuleId());
                            // Passes the tab this list shows so the more-list opens on the same tab.
                            bundle.putInt("pick_tab", ((BookListViewModel) fragment.vm).getTabId());
                            bundle.putString("pick_title", bean.getTitle());
                            fragment.navigateSafely(com.garrivio.novelenders.R.id.action_discover2more, bundle);
                            Analytics analytics = Analytics.Holder.INSTANCE;
                            String title = bean.getTitle();
                            // The module id is logged under the "order" key, and the title is sent
                            // as the id with type "module", or both null when the title is null.
                            String moduleId = String.valueOf(bean.getModuleId());
                            HashMap<String, Object> map = new HashMap<>();
                            String titleType;
                            if (title != null) {
                                titleType = "module";
                            } else {
                                title = null;
                                titleType = null;
                            }
                            if (moduleId != null) {
                                map.put("order", moduleId);
                            }
                            analytics.logActionWithParams("mallTitleClick", title, titleType, map, null);
                        }
                    }
                    return;
                }
            case 24:
                {
                    DataBindingActivity activity = (ReadActivity) target;
                    RewardedAd rewardedAd = ReadActivity.rewardedAd;
                    Bookmark bookmark = (Bookmark) adapter.getData().get(position);
                    ReadChapterViewModel vm = (ReadChapterViewModel) activity.vm;
                    // The bookmark's position is its chapter index; the reader opens that
                    // chapter.
                    vm.readState.nextChapter(bookmark.position);
                    // Set after the chapter is opened. LiveData setValue notifies active observers
                    // at once, so they already see the bookmark's location.
                    vm.pageEvent.setValue(2);
                    ((ReadChapterViewModel) activity.vm).popMenuVisible.setValue(Boolean.TRUE);
                    return;
                }
            default:
                {
                    // Delegates the click unchanged to the wrapped listener.
                    OnItemClickListener clickHandler = (OnItemClickListener) target;
                    clickHandler.onItemClick(adapter, view, position);
                    return;
                }
        }
    }

    /**
     * ListenerSet event: o is the listener or sink being notified. Kind 5 passes the player's
     * current state, kind 6 the wrapped playback info, and kind 7 and any other kind deliver the
     * wrapped event.
     */
    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 5:
                {
                    PlayerImpl.Callbacks callbacks = (PlayerImpl.Callbacks) target;
                    ((PlayerControl.Listener) o).onStateChanged(callbacks.outer.currentState);
                    return;
                }
            case 6:
                {
                    PlaybackInfo playbackInfo = (PlaybackInfo) target;
                    ((PlayerControl.Listener) o).onPlaybackInfoChanged(playbackInfo);
                    return;
                }
            default:
                {
                    EventSink.Event event = (EventSink.Event) target;
                    ((EventSink) o).deliver(event);
                    return;
                }
        }
    }

    /**
     * Kinds 15, 25 and 26 react to a returning activity. The value -1 is Activity.RESULT_OK, and
     * every other result code is ignored.
     */
    @Override
    public void onActivityResult(ActivityResult o) {
        try {
            switch (kind) {
                case 15:
                    {
                        BookInfoFragment fragment = (BookInfoFragment) target;
                        ActivityResult result = (ActivityResult) o;
                        int flags = BookInfoFragment.FLAGS;
                        // After a successful return, the subscription-success dialog is looked up
                        // by its tag and shown in the parent fragment manager.
                        if (-1 == result.getResultCode()) {
                            ((SubscriptionSuccessDialog) fragment.getFragment("subscriptionSuccessDialog", SubscriptionSuccessDialog.class))
                                    .show(fragment.getParentFragmentManager(), "subscriptionSuccessDialog");
                        }
                        return;
                    }
                case 25:
                    {
                        DataBindingActivity activity = (TopupActivity) target;
                        ActivityResult result = (ActivityResult) o;
                        int flags = TopupActivity.FLAGS;
                        if (result.getResultCode() == -1) {
                            ((TopupViewModel) activity.vm).refreshEvent.call();
                        }
                        return;
                    }
                default:
                    {
                        VideoPlayerFragment fragment = (VideoPlayerFragment) target;
                        ActivityResult result = (ActivityResult) o;
                        int flags = VideoPlayerFragment.FLAGS;
                        Log.d("video player",
                                new StringBuilder().append("rechargeLauncher resultCode:")
                                .append(result.getResultCode()).append(" isOk:").append(result.getResultCode() == -1)
                                .toString());
                        // After a successful recharge, the popup is closed if still shown.
                        // The episode is bought with the user's auto-buy setting and the user info
                        // is refreshed.
                        if (result.getResultCode() == -1) {
                            EpisodeRechargePopup popup = fragment.rechargePopup;
                            if (popup != null) {
                                popup.dismiss();
                            }
                            fragment.buyEpisode(User.getDiskCache().getAutoBuyVideo());
                            fragment.refreshUserInfo();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 13: when the task completes, in success or failure, the scheduled future is cancelled;
     * false lets a run already in progress finish without interruption.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    /**
     * Task continuation. Kind 11 releases a latch, and every other kind maps the task's result
     * bundle to a token string or an IOException.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (kind) {
                case 11:
                    {
                        CountDownLatch latch = (CountDownLatch) target;
                        // Counting down lets a thread waiting on the latch continue once the task
                        // is done. The task's own result is ignored.
                        latch.countDown();
                        return null;
                    }
                default:
                    {
                        // getResult(IOException.class) rethrows an IOException the task failed
                        // with. Other failures come out as an unchecked wrapper.
                        Bundle result = (Bundle) task.getResult(IOException.class);
                        if (result == null) {
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        // The token is taken from "registration_id", or from "unregistered" when
                        // that key is absent. The error key is consulted only when both are
                        // missing.
                        String token = result.getString("registration_id");
                        if (token == null) {
                            token = result.getString("unregistered");
                            if (token == null) {
                                String error = result.getString("error");
                                // Error "RST" becomes INSTANCE_ID_RESET, any other error text
                                // becomes the exception message, and a bundle with none of the
                                // three keys is logged with a stack trace and treated as service
                                // unavailable.
                                if ("RST".equals(error)) {
                                    throw new IOException("INSTANCE_ID_RESET");
                                }
                                if (error != null) {
                                    throw new IOException(error);
                                }
                                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                        return token;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each constructor pairs one argument type with one kind; the switches above pick their branch
     * by that number.
     */
    public SharedCallbackDispatcher(PlaybackInfo target) {
        kind = 6;
        this.target = target;
    }

    public SharedCallbackDispatcher(TransportBackend target) {
        kind = 2;
        this.target = target;
    }

    public SharedCallbackDispatcher(TimestampConverter target) {
        kind = 8;
        this.target = target;
    }

    public SharedCallbackDispatcher(CategoryViewModel target) {
        kind = 16;
        this.target = target;
    }

    public SharedCallbackDispatcher(GiftHistoryViewModel target) {
        kind = 21;
        this.target = target;
    }

    public SharedCallbackDispatcher(PurchaseHistoryViewModel target) {
        kind = 19;
        this.target = target;
    }

    public SharedCallbackDispatcher(RoomDatabase target) {
        kind = 0;
        this.target = target;
    }

    public SharedCallbackDispatcher(com.google.android.exoplayer2.source.rtsp.iILiL1iiLL_2.ILIilLLlIi1L_2 target) {
        kind = 9;
        this.target = target;
    }

    public SharedCallbackDispatcher(com.google.firebase.messaging.IILlLlLL_2 target) {
        kind = 12;
        this.target = target;
    }

    public SharedCallbackDispatcher(BookInfoFragment target) {
        kind = 15;
        this.target = target;
    }

    public SharedCallbackDispatcher(RechargeHistoryFragment target) {
        kind = 20;
        this.target = target;
    }

    public SharedCallbackDispatcher(ReadActivity target) {
        kind = 24;
        this.target = target;
    }

    public SharedCallbackDispatcher(TopupActivity target) {
        kind = 25;
        this.target = target;
    }

    public SharedCallbackDispatcher(VideoPlayerFragment target) {
        kind = 26;
        this.target = target;
    }

    public SharedCallbackDispatcher(WelfareCenterActivity target) {
        kind = 27;
        this.target = target;
    }

    public SharedCallbackDispatcher(BillingDataSource target) {
        kind = 28;
        this.target = target;
    }

    public SharedCallbackDispatcher(OnItemClickListener target) {
        kind = 29;
        this.target = target;
    }

    public SharedCallbackDispatcher(ChartsFragment2 target) {
        kind = 17;
        this.target = target;
    }

    public SharedCallbackDispatcher(BindingCommand target) {
        kind = 31;
        this.target = target;
    }

    public SharedCallbackDispatcher(SchedulerInitializer target) {
        kind = 3;
        this.target = target;
    }

    public SharedCallbackDispatcher(EventSink.Event target) {
        kind = 7;
        this.target = target;
    }

    public SharedCallbackDispatcher(ShelfViewModel target) {
        kind = 23;
        this.target = target;
    }

    public SharedCallbackDispatcher(PlayerImpl.Callbacks target) {
        kind = 5;
        this.target = target;
    }

    public SharedCallbackDispatcher(EventStore target) {
        kind = 4;
        this.target = target;
    }

    public SharedCallbackDispatcher(IndexViewModel target) {
        kind = 22;
        this.target = target;
    }

    public SharedCallbackDispatcher(AnalyticsBridge target) {
        kind = 10;
        this.target = target;
    }

    public SharedCallbackDispatcher(BannerController target) {
        kind = 14;
        this.target = target;
    }

    /**
     * Kind 1: onResult treats the string as serialized link data.
     */
    public SharedCallbackDispatcher(String target) {
        kind = 1;
        this.target = target;
    }

    /**
     * Kind 11: then() counts this latch down when the task finishes.
     */
    public SharedCallbackDispatcher(CountDownLatch target) {
        kind = 11;
        this.target = target;
    }

    /**
     * Kind 13: onComplete cancels this future when the task completes.
     */
    public SharedCallbackDispatcher(ScheduledFuture target) {
        kind = 13;
        this.target = target;
    }

    /**
     * Kind 17 is the custom tab's list, whose sections all come in one response, so the footer is
     * told there is no more. Kind 31 runs the bound loadMore command.
     */
    @Override
    public void onLoadMore() {
        switch (kind) {
            case 17:
                ((ChartsFragment2) target).getAdapter().getLoadMoreModule().loadMoreEnd(false);
                return;
            default:
                ((BindingCommand) target).execute();
                return;
        }
    }

    /**
     * Kind 8: maps a timestamp by handing it to the wrapped converter unchanged.
     */
    @Override
    public long mapTime(long time) {
        return ((TimestampConverter) target).convert(time);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so a checked
        // throwable passes without a throws clause. Callers write throw sneakyThrow(x) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
