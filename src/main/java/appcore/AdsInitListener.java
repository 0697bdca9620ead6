/*
 * Receives the ads SDK's start-up result and writes it to the debug log under the tag "MobileAds":
 * first how many adapters reported, then one line for each adapter.
 */
package appcore;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/** Logs the state of each ad network adapter once the ads SDK has started. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Context context;

    public AdsInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> adapters = status.getAdapterStatusMap();
        Log.d("MobileAds", "initialized, adapters: " + adapters.size());
        for (Map.Entry<String, AdapterStatus> entry : adapters.entrySet()) {
            AdapterStatus adapter = entry.getValue();
            // Each line holds the adapter's map key, its initialization state and the description
            // the adapter gave; lines follow the iteration order of the map the SDK returned.
            Log.d("MobileAds", entry.getKey() + ": " + adapter.getInitializationState() + " " + adapter.getDescription());
        }
    }
}
