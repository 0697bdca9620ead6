package startup;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Looks up the device's advertising id at start-up (off the main thread; Google Play services
 * must be asked from a background thread). When ad tracking is limited the id is all zeros.
 */
public final class AppStartupSource implements SingleOnSubscribe<String> {
    public final Context context;

    public AppStartupSource(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) throws Throwable {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        String id = info.getId();
        if (id == null) {
            emitter.onError(new IllegalStateException("No advertising id"));
        } else {
            emitter.onSuccess(id);
        }
    }
}
