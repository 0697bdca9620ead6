package com.garrivio.novelenders.shadows;

import com.garrivio.novelenders.api.AESCrypt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import nativelib.NativeLib;

/**
 * Robolectric's way to stand in for native code: AESCrypt's native getPasswordFromJNI (from native-lib, which
 * cannot be had) answers with the password of the native-lib stand-in, which the stand-in backend shares.
 * Registered for every test in robolectric.properties.
 */
@Implements(AESCrypt.class)
public class ShadowAESCrypt {

    @Implementation
    protected static String getPasswordFromJNI(boolean isDev, boolean isIndonesianTerritory) {
        return NativeLib.getPasswordFromJNI(isDev, isIndonesianTerritory);
    }
}
