package attribution;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.AdjustAttribution;

import java.util.ArrayList;
import java.util.List;

import app.tracking.Event;

/**
 * The running attribution client. It keeps its state (enabled, push token, the attribution once
 * known) in its own preferences and queues what it would send: events and the deep links that
 * opened the app. No attribution server is reached from here, so the queue is only kept and the
 * attribution stays unknown until one is reported through {@link #onAttribution}.
 */
public final class AttributionHandler {
    static final String PREFS = "attribution_client";
    static final String KEY_ENABLED = "enabled";
    static final String KEY_PUSH_TOKEN = "push_token";

    public final AttributionConfig config;
    private SharedPreferences prefs;
    private final List<String> queue = new ArrayList<>();
    private AdjustAttribution attribution;
    private String adid;
    private boolean started;

    public AttributionHandler(AttributionConfig config) {
        this.config = config;
    }

    /** Loads the kept state; runs on the attribution thread. */
    public synchronized void start(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        started = true;
        config.logger.debug("Attribution client started in " + config.environment);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized boolean isEnabled() {
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }

    public synchronized void setEnabled(boolean enabled) {
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    public synchronized void trackEvent(Event event) {
        if (!isEnabled()) {
            return;
        }
        if (event == null || !event.isValid()) {
            config.logger.error("Event not initialized correctly");
            return;
        }
        queue.add("event:" + event.eventToken);
    }

    /**
     * Keeps the push token; preSaved tells that it was already written to the preferences by
     * {@link SavePushTokenTask}.
     */
    public synchronized void setPushToken(String token, boolean preSaved) {
        if (!preSaved && prefs != null) {
            prefs.edit().putString(KEY_PUSH_TOKEN, token).apply();
        }
        queue.add("push_token:" + token);
    }

    public synchronized String getPushToken() {
        return prefs == null ? null : prefs.getString(KEY_PUSH_TOKEN, null);
    }

    /** A deep link that opened the app, with the time it was clicked. */
    public synchronized void readOpenUrl(Uri url, long clickTime) {
        if (url == null || !isEnabled()) {
            return;
        }
        queue.add("open_url:" + url + "@" + clickTime);
    }

    /** What waits to be sent, oldest first. */
    public synchronized List<String> getQueue() {
        return new ArrayList<>(queue);
    }

    public synchronized AdjustAttribution getAttribution() {
        return attribution;
    }

    public synchronized String getAdid() {
        return adid;
    }

    /** Takes a reported attribution and tells the listener on the main thread when it changed. */
    public void onAttribution(final AdjustAttribution newAttribution) {
        synchronized (this) {
            if (newAttribution == null || newAttribution.toString().equals(String.valueOf(attribution))) {
                return;
            }
            attribution = newAttribution;
            adid = newAttribution.adid;
        }
        final OnAttributionChangedListener listener = config.attributionListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(newAttribution));
        }
    }
}
