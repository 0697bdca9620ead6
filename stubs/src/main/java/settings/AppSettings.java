// Stand-in for the Facebook SDK's FetchedAppSettings (relocated by the app's shrinker to package
// "settings"): the app's settings as Facebook's servers give them.
package settings;

public class AppSettings {
    /** Whether Facebook lets the SDK set up automatic events for this app. */
    public final boolean autoSetupAllowed;

    public AppSettings(boolean autoSetupAllowed) {
        this.autoSetupAllowed = autoSetupAllowed;
    }
}
