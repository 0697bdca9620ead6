// Stand-in for the Facebook SDK's FetchedAppSettingsManager (relocated by the app's shrinker to
// package "settings"). The settings come from Facebook's servers, which cannot be reached here, so
// none are ever fetched.
package settings;

public final class AppSettingsManager {
    public static final AppSettingsManager INSTANCE = new AppSettingsManager();

    /** Told whether the settings could be loaded. */
    public interface Callback {
        void onSuccess(AppSettings settings);

        void onError();
    }

    private AppSettingsManager() {
    }

    /** The app's settings, or null when they have not been fetched. */
    public static AppSettings querySettings(String appId, boolean forceRequery) {
        return null;
    }
}
