// Stand-in for the Facebook SDK's automatic app-event tracker (relocated; not on the build's class
// path). There is no Facebook backend: starting it records the app id it runs for.
package dispatch;

public final class AppEventTracker {
    public static final AppEventTracker INSTANCE = new AppEventTracker();

    public volatile String appId;

    private AppEventTracker() {
    }

    public void start(String appId) {
        this.appId = appId;
    }
}
