package sdk;

import android.content.Context;

import com.garrivio.novelenders.utils.AppContext;

/** The SDK's settings: the application context the SDK code works with. */
public final class SdkConfig {
    private SdkConfig() {
    }

    public static Context getApplicationContext() {
        return AppContext.get();
    }
}
