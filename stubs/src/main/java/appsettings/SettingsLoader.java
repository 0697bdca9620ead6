// Stand-in for the Facebook SDK's app settings loader (relocated; not on the build's class path):
// the callback told once the settings have been fetched.
package appsettings;

public final class SettingsLoader {
    private SettingsLoader() {
    }

    public interface Callback {
        /** The settings are in: start what they switch on. */
        void startIfEnabled();
    }
}
