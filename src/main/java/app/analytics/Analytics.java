/*
 * Turns app actions, page views, chapter-reading progress and on-screen displays into log records
 * and hands each one to one of two log producer clients. Each log method builds a field map,
 * serialises it to JSON under a single key ("action", "page" or "display") and calls send. send
 * adds a shared JSON block of device, app, user and language fields, plus optional source fields
 * taken from a ReadRecord. Display records go to displayClient and all others go to eventClient.
 * logDisplay drops repeats of the same display within ten seconds, using timestamps stored in
 * AppPrefs. The alias methods and holder classes all lead to these same methods and to the static
 * shared instance.
 */
package app.analytics;

import app.listeners2.FormatKt;
import app.notification.AppPrefs;
import app.notification.JsonUtils;
import app.notification.PurchaseHistoryStateFlow;
import app.notification.StringUtils;

import com.garrivio.novelenders.App;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;

import android.os.Build;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Analytics {
    /**
     * Built on the first send and then kept. Each later send overwrites the ad id, user and
     * language entries in place, so an entry from an earlier send stays until a later send
     * replaces it.
     */
    public Map<String, Object> commonParams = null;
    /**
     * Receives only logs sent with the display flag set, which comes from logDisplay. It stays
     * null if building it threw, and send then drops those logs.
     */
    public LogProducerClient displayClient;
    /**
     * Receives page-view, action and chapter-read logs. It stays null if building it threw, and
     * send then drops those logs.
     */
    public LogProducerClient eventClient;
    /**
     * Read by logPageView to add the previous page's fields. While it is null, those fields are
     * left out.
     */
    public static ReadRecord lastPage;

    /** The one instance, created with this class; each holder below names it for its callers. */
    public static final Analytics INSTANCE = new Analytics(null);
    public static final Analytics instance = INSTANCE;
    public static final Analytics Events = INSTANCE;

    public static class InstanceHolder {
        public static final Analytics INSTANCE = Analytics.INSTANCE;
        public static final Analytics instance = INSTANCE;
    }

    public static final class Holder {
        public static final Analytics INSTANCE = Analytics.INSTANCE;
        public static final Analytics instance = Analytics.INSTANCE;
    }

    public static final class AnalyticsHolder {
        public static final Analytics instance = Analytics.INSTANCE;
    }

    public static final class Impl {
        public static final Analytics INSTANCE = Analytics.INSTANCE;
    }

    public static final class Tracker {
        public static final Analytics INSTANCE = Analytics.INSTANCE;
    }

    public static final class EventTracker {
        public static final Analytics instance = Analytics.INSTANCE;
    }


    /**
     * The argument is not used. A new instance starts with both clients null, so both blocks run.
     * Each client is built in its own try, so a failure building one still lets the other be
     * created.
     */
    public Analytics(EventLogCallback ignored) {
        if (eventClient == null) {
            try {
                // The logstore name is the only argument that differs between the two configs. It
                // is what separates event records from display records on the server side.
                LogProducerConfig config = new LogProducerConfig(
                        "https://cn-hongkong.log.aliyuncs.com",
                        "YOUR_SLS_PROJECT",
                        "app_track_event_release",
                         "YOUR_ACCESS_KEY_ID",  "YOUR_ACCESS_KEY_SECRET"
                );
                // The callback is handed this instance but does not keep it, and it only writes
                // each send result to the debug log.
                eventClient = new LogProducerClient(config,new EventLogCallback(this));
            }catch (Exception e){

            }
        }
        if (displayClient == null) {
            try {
                LogProducerConfig config = new LogProducerConfig(
                        "https://cn-hongkong.log.aliyuncs.com",
                        "YOUR_SLS_PROJECT",
                        "app_track_display_release",
                        "YOUR_ACCESS_KEY_ID",  "YOUR_ACCESS_KEY_SECRET"
                );
                displayClient = new LogProducerClient(config,  new DisplayLogCallback(this));
            }catch (Exception e){

            }
        }
    }
    /**
     * Any exception, including a null record, is caught here and the page view is not sent.
     */
    public void logPageView(final ReadRecord record) {
        try {
            final Map<String, Object> params = new HashMap<>();
            params.put("page_extra", record.extras);
            params.put("page_type", record.url);
            params.put("page_source", record.bookId);
            if (lastPage != null) {
                params.put("last_page_extra", lastPage.extras);
                params.put("last_page_type", lastPage.url);
                params.put("stay_time", lastPage.timestamp);
            }
            Map<String,String> map=new HashMap<>();
            map.put("page", JsonUtils.toJson(params));
            // A false flag routes the record to eventClient.
            send(map,record, false);
        } catch (Exception e) {

        }

    }

    /**
     * Optional bean fields are added only when they are non-null, so absent values leave out their
     * key rather than storing null. The book id then becomes item_id with "book_id" as item_type.
     */
    public void logChapterRead(final String actionId, final TrackerReadBean trackerReadBean, final ReadRecord record) {
        final Map<String, Object> params = new HashMap<>();
        ChapterContenBean contenBean = trackerReadBean.contentBean;
        // With no content bean, the value is "0.0", from String.valueOf on Double 0.0. Otherwise
        // readProgress is passed to FormatKt.format with the %.4f pattern.
        params.put("progress",  String.valueOf(contenBean == null ? (Object) Double.valueOf(0.0) : FormatKt.format(new Object[]{Float.valueOf(contenBean.readProgress)}, 1, "%.4f", "format(format, *args)")));
        trackerReadBean.chapterIdText();
        // chapter_id is first filled from chapterIdText(), then replaced by the raw chapterId
        // whenever that is non-null.
        params.put("chapter_id", trackerReadBean.chapterIdText());
        if (trackerReadBean.chapterId != null) {
            params.put("chapter_id", trackerReadBean.chapterId);
        }
        if (trackerReadBean.giftId != null) {
            params.put("gift_id", trackerReadBean.giftId);
        }
        if (trackerReadBean.value != null) {
            params.put("value", trackerReadBean.value);
        }
        if (trackerReadBean.goodId != null) {
            params.put("good_id", trackerReadBean.goodId);
        }
        if (trackerReadBean.rbookId != null) {
            params.put("rbook_id", trackerReadBean.rbookId);
        }
        if (trackerReadBean.actionData != null) {
            params.put("action_data", trackerReadBean.actionData);
        }
        logActionWithParams(actionId, trackerReadBean.bookId, "book_id", params, record);
    }




    /**
     * Repeats are throttled per key, and the key is built only from type, id, item type and
     * keyword. Displays that differ only in book id or record therefore share one ten-second
     * window.
     */
    public synchronized void logDisplay(final String displayType, final String displayId, final String itemType, final String displayKeyword, final ReadRecord record, final String bookId, final String traceId) {
        // A null argument appears as "null" in the key, so a null keyword and a literal "null"
        // keyword share one key.
        String key = String.format("%s-%s-%s-%s-%s", "show-k", displayType, displayId, itemType, displayKeyword);
        // The same display event is logged at most once every 10 seconds
        long timestamp =  AppPrefs.getInstance().getLong(key, 0L);
        // Example: after a send at 1000 ms, a call at 6000 ms gives 5000, which is below 10000, so
        // it returns. A call at 11000 ms gives 10000 and is sent. The first call reads the default
        // 0, so it always passes.
        long currentTimeMillis = System.currentTimeMillis() - timestamp;
        if ( currentTimeMillis < 10000L) {
            return;
        }
        // The stored time changes only when a display passes the check. The window is therefore
        // counted from the last sent display, not the last attempt.
        AppPrefs.getInstance().putLong(key, System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("display_type", displayType);
        params.put("display_id", displayId);
        // book_id and keyword are added only when non-empty, while item_type and order are always
        // present.
        if (StringUtils.isNotEmpty(bookId)) {
            params.put("book_id", bookId);
        }
        if (StringUtils.isNotEmpty(displayKeyword)) {
            params.put("keyword", displayKeyword);
        }
        params.put("item_type", itemType);
        params.put("order", null);
        Map<String,String> map=new HashMap<>();
        map.put("display", JsonUtils.toJson(params));
        // A true flag routes the record to displayClient.
        send(map,record, true);
    }

    public void logEventOnly(final String actionId, final ReadRecord record) {
        logActionWithParams(actionId, null, null, null, record);
    }

    public void logAction(final String actionId, final String itemId, final String itemType, final ReadRecord record) {
        logActionWithParams(actionId, itemId, itemType, null, record);
    }

    /**
     * eventtime, action_id, item_id and item_type are set first. Extra params are copied over them
     * afterwards, so an extra key such as "item_type" replaces the base value. The result is sent
     * as JSON under "action" to eventClient.
     */
    public  void logActionWithParams(String actionId, String itemId, String itemType, Map<String, Object> hashMap, ReadRecord readRecord) {
        Map<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("eventtime", Long.valueOf(System.currentTimeMillis()));
        hashMap2.put("action_id", actionId);
        hashMap2.put("item_id", itemId);
        hashMap2.put("item_type", itemType);
        if (hashMap != null) {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                hashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> hashMap3 = new HashMap<>();
        hashMap3.put("action", JsonUtils.toJson(hashMap2));
        send(hashMap3, readRecord, false);
    }

    /**
     * The entries in params become top-level log fields, and bl picks the client. The method is
     * synchronized because every call mutates the shared commonParams map before serialising it.
     */
    public synchronized void send(Map<String, String> params, ReadRecord readRecord, boolean bl) {
        Log log= new Log();
        // The device and app fields are filled once: brand, model, SDK level, app version name and
        // code, country, a fixed app id, api_version and debug 0.
        if (commonParams == null)
        {
            commonParams=new HashMap<>();
            commonParams.put("cb", "com.garrivio.novelenders");
            commonParams.put("mpb", Build.BRAND);
            commonParams.put("mpm", Build.MODEL);
            commonParams.put("sys", "Android");
            commonParams.put("sysn", Build.VERSION.SDK_INT);
            commonParams.put("pv", PurchaseHistoryStateFlow.getVersionName());
            commonParams.put("pvn", PurchaseHistoryStateFlow.getVersionCode());
            commonParams.put("area", Locale.getDefault().getCountry());
            commonParams.put("api_version", "3.8.8");
            commonParams.put("debug", 0);

        }
        // The ad id is read on every send. It is an empty string when it is not stored yet.
        String adid = AppPrefs.getInstance().prefs.getString("google_adid","");;
        commonParams.put("mid", adid);
        User user = User.getDiskCache();
        // User fields are refreshed only when a cached user exists. Without one, the values from
        // an earlier send stay.
        if (user != null)
        {
            commonParams.put("in_book", user.getInBook());
            commonParams.put("sex", user.getSex());
            commonParams.put("cps", user.getCps());
            commonParams.put("pays", user.getIsRecharge());
            commonParams.put("rsb", user.getBalance());
            commonParams.put("rbc", user.getVoucher());
            commonParams.put("ds", user.getDiscountStartTime());
            commonParams.put("de", user.getDeadlineTime());
            commonParams.put("vip", user.getIsDiscount());
            commonParams.put("uid", user.getId());
            commonParams.put("uct", user.getCreatedAt());
            commonParams.put("login_style", user.getLoginStyle());
            commonParams.put("link_id", user.getLinkId());
            commonParams.put("cbn", user.getChannel());
        }
        // The cast requires the application object to be App. An empty language leaves any earlier
        // push_load value in place.
        String load = ((App) AppContext.getApplication()).cachedLanguage;
        if (!StringUtils.isEmpty(load)) {
            commonParams.put("push_load", load);
        }
        // Serialising here gives this log a snapshot of the common fields taken after this call's
        // updates.
        log.putContent("common", JsonUtils.toJson(commonParams));
        // This log-level time is separate from the eventtime that logActionWithParams puts inside
        // the action JSON.
        log.putContent("eventtime", ""+System.currentTimeMillis());
        log.putContent("cb", "com.garrivio.novelenders");
        if (readRecord != null) {
            if (readRecord.title != null) {
                log.putContent("source_path", readRecord.title);
            }
            if (readRecord.source != null) {
                log.putContent("source_params", readRecord.source);
            }
        }
        // Caller fields are put after the common, eventtime, cb and source fields.
        for (Map.Entry<String, String> entry2 : params.entrySet()) {
            log.putContent(entry2.getKey(), entry2.getValue());
        }
        // If the chosen client failed to build and is null, the log is silently dropped.
        if (bl) {
            if (displayClient != null) {
                displayClient.addLog(log, 1);
            }
        } else {
            if (eventClient != null) {
                eventClient.addLog(log, 1);
            }
        }
    }


    /** Same as {@link #logEventOnly}. */
    public void trackEvent(String actionId, ReadRecord record) {
        logEventOnly(actionId, record);
    }

    /** Same as {@link #logEventOnly}. */
    public void logEvent(String actionId, ReadRecord record) {
        logEventOnly(actionId, record);
    }

    /** Same as {@link #logAction}. */
    public void trackEvent(String actionId, String itemId, String itemType, ReadRecord record) {
        logAction(actionId, itemId, itemType, record);
    }

    /** Same as {@link #logAction}. */
    public void logEventValue(String actionId, String itemId, String itemType, ReadRecord record) {
        logAction(actionId, itemId, itemType, record);
    }

    /** Same as {@link #logAction}. */
    public void logEventWithValue(String actionId, String itemId, String itemType, ReadRecord record) {
        logAction(actionId, itemId, itemType, record);
    }

    /** Same as {@link #logActionWithParams}. */
    public void trackEvent(String actionId, String itemId, String itemType, Map<String, Object> params, ReadRecord record) {
        logActionWithParams(actionId, itemId, itemType, params, record);
    }

    /** Same as {@link #logActionWithParams}. */
    public void logEvent(String actionId, String itemId, String itemType, Map<String, Object> params, ReadRecord record) {
        logActionWithParams(actionId, itemId, itemType, params, record);
    }

    /** Same as {@link #logChapterRead}. */
    public void reportEvent(String actionId, TrackerReadBean trackerReadBean, ReadRecord record) {
        logChapterRead(actionId, trackerReadBean, record);
    }

    /** Same as {@link #logChapterRead}. */
    public void logEvent(String actionId, TrackerReadBean trackerReadBean, ReadRecord record) {
        logChapterRead(actionId, trackerReadBean, record);
    }

    /** Same as {@link #logChapterRead}. */
    public void trackParams(String actionId, TrackerReadBean trackerReadBean, ReadRecord record) {
        logChapterRead(actionId, trackerReadBean, record);
    }

    /** Same as {@link #logChapterRead}. */
    public void track(String actionId, TrackerReadBean trackerReadBean, ReadRecord record) {
        logChapterRead(actionId, trackerReadBean, record);
    }

    /** Same as {@link #logDisplay}. */
    public void reportExposure(String displayType, String displayId, String itemType, String displayKeyword, ReadRecord record, String bookId, String traceId) {
        logDisplay(displayType, displayId, itemType, displayKeyword, record, bookId, traceId);
    }

    /** Same as {@link #logDisplay}. */
    public void logEvent(String displayType, String displayId, String itemType, String displayKeyword, ReadRecord record, String bookId, String traceId) {
        logDisplay(displayType, displayId, itemType, displayKeyword, record, bookId, traceId);
    }

    /** Same as {@link #logDisplay}. */
    public void track(String displayType, String displayId, String itemType, String displayKeyword, ReadRecord record, String bookId, String traceId) {
        logDisplay(displayType, displayId, itemType, displayKeyword, record, bookId, traceId);
    }

    /** Same as {@link #logDisplay}. */
    public void trackEvent(String displayType, String displayId, String itemType, String displayKeyword, ReadRecord record, String bookId, String traceId) {
        logDisplay(displayType, displayId, itemType, displayKeyword, record, bookId, traceId);
    }

    /** Same as {@link #logDisplay}. */
    public void logRecommendAction(String displayType, String displayId, String itemType, String displayKeyword, ReadRecord record, String bookId, String traceId) {
        logDisplay(displayType, displayId, itemType, displayKeyword, record, bookId, traceId);
    }
}
