package login;

import app.notification.AppPrefs;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Starts the splash screen's guest login: hands on the advertising id that start-up stored under
 * "google_adid" (empty when there is none yet), which the login request sends as a header.
 */
public final class GuestLoginSource implements SingleOnSubscribe<String> {
    public static final GuestLoginSource INSTANCE = new GuestLoginSource();

    private GuestLoginSource() {
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        String adid = AppPrefs.getInstance().prefs.getString("google_adid", "");
        emitter.onSuccess(adid == null ? "" : adid);
    }
}
