package attribution;

import android.net.Uri;

/**
 * The one attribution client of the process. Calls made before {@link #handler} exists wait in
 * {@link #preLaunchActions} and are run by {@link InitTask}.
 */
public final class AttributionInstance {
    public AttributionHandler handler;
    public PreLaunchActions preLaunchActions = new PreLaunchActions();

    /** True when the client was started; otherwise logs that the action cannot be done. */
    public boolean checkInitialized(String action) {
        if (handler != null) {
            return true;
        }
        AttributionFactory.getLogger().error("Adjust not initialized, can't perform " + action);
        return false;
    }

    public boolean isEnabled() {
        return checkInitialized("isEnabled") && handler.isEnabled();
    }

    public void openUrl(final Uri url, final long clickTime) {
        if (handler != null) {
            handler.readOpenUrl(url, clickTime);
        } else {
            preLaunchActions.actions.add(h -> h.readOpenUrl(url, clickTime));
        }
    }
}
