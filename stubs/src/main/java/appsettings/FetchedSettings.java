// Stand-in for the Facebook SDK's fetched app settings (relocated; not on the build's class path):
// only the flag that switches the app-event tracker on is read.
package appsettings;

public class FetchedSettings {
    public boolean featureEnabled;
}
