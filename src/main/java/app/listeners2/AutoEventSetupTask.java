/*
 * Fetches whether automatic event setup is enabled for the app and stores the answer together with
 * the task's timestamp. Work goes ahead only when AutoEventManager's required setting is enabled,
 * the queried app settings allow auto setup and an advertiser ID is available. It then sends a
 * blocking Graph request to the "app" path for the auto_event_setup_enabled field. A non-null JSON
 * reply updates and saves the shared AutoEventManager.autoEventSetting, and the shared isFetching
 * flag is cleared once the try block completes.
 */
package app.listeners2;

import android.os.Bundle;

import org.json.JSONObject;

import errors.ErrorReporter;
import settings.AppSettings;
import settings.AppSettingsManager;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Written as the saved setting's lastUpdated value when a reply arrives.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long j = this.timestamp;
        // All work is skipped while ErrorReporter flags AutoEventManager as crashing, and any
        // throwable below is handed to ErrorReporter instead of propagating.
        if (!ErrorReporter.isCrashing(AutoEventManager.class)) {
            try {
                if (AutoEventManager.requiredSetting.isEnabled()) {
                    AppSettingsManager appSettingsManager = AppSettingsManager.INSTANCE;
                    SdkSettings sdkSettings = SdkSettings.INSTANCE;
                    AppSettings appSettings = AppSettingsManager.querySettings(SdkSettings.getAppId(), false);
                    if (appSettings != null && appSettings.autoSetupAllowed) {
                        com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(SdkSettings.getContext());
                        // Null when either the identifiers or their advertiser ID are missing,
                        // which ends the task without a request.
                        String advertiserId = (identifiers == null || identifiers.getAndroidAdvertiserId() == null) ? null : identifiers.getAndroidAdvertiserId();
                        if (advertiserId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("advertiser_id", advertiserId);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            com.facebook.GraphRequest request = com.facebook.GraphRequest.newGraphPathRequest(null, "app", null);
                            request.setParameters(bundle);
                            // executeAndWait blocks the running thread until the response is back.
                            JSONObject jSONObject = request.executeAndWait().getJSONObject();
                            if (jSONObject != null) {
                                // Store the fetched flag together with the time it was fetched
                                AutoEventManager.Setting setting = AutoEventManager.autoEventSetting;
                                // A reply that lacks the field stores false.
                                setting.value = jSONObject.optBoolean("auto_event_setup_enabled", false);
                                setting.lastUpdated = j;
                                AutoEventManager.INSTANCE.saveSetting(setting);
                            }
                        }
                    }
                }
                // Also reached when one of the checks above fails, so the flag is cleared even
                // though no request was sent.
                AutoEventManager.isFetching.set(false);
            } catch (Throwable th) {
                ErrorReporter.handleThrowable(th, AutoEventManager.class);
            }
        }
    }
}
