package nativelib;

import backend.BackendSettings;

/**
 * Stand-in for the app's native library {@code native-lib} (its {@code getPasswordFromJNI}, which
 * {@code AESCrypt} declares native and uses for the AES password of requests and responses). The
 * library cannot be had here, so its password is made from the one setting that the stand-in backend
 * reads as well ({@link BackendSettings#secret()}): one password for each pair of arguments, the same
 * on both sides. Under Robolectric a shadow of {@code AESCrypt.getPasswordFromJNI} calls this.
 */
public final class NativeLib {

    private NativeLib() {
    }

    public static String getPasswordFromJNI(boolean isDev, boolean isIndonesianTerritory) {
        return BackendSettings.secret() + (isDev ? "/dev" : "/official") + (isIndonesianTerritory ? "/id" : "/en");
    }
}
