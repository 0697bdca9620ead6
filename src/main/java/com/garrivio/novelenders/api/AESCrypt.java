package com.garrivio.novelenders.api;

import android.util.Base64;
import android.util.Log;

import com.adjust.sdk.ILllilIL_2;

import app.notification.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESCrypt {

    private static final String TAG = "AESCrypt";
    public static boolean DEBUG_LOG_ENABLED = false;
    public static String AES_MODE = "AES/CBC/PKCS5Padding";
    public static String CHARSET = "UTF-8";
    private static final String HASH_ALGORITHM = "SHA-256";
    private static final String iv = "abcdefghABCDEFGH";

    static {
        System.loadLibrary("native-lib");
    }

    private AESCrypt() {
    }

    /**
     * Generates SHA256 hash of the password which is used as key
     *
     * @param password used to generated key
     * @return SHA256 of the password
     */
    private static SecretKeySpec generateKey(final String password)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
        byte[] bytes = password.getBytes(CHARSET);
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    private static void log(String what, byte[] bytes) {
        if (DEBUG_LOG_ENABLED) {
            Log.d(TAG, what + "[" + bytes.length + "] [" + bytesToHex(bytes) + "]");
        }
    }

    private static void log(String what, String value) {
        if (DEBUG_LOG_ENABLED) {
            Log.d(TAG, what + "[" + value.length() + "] [" + value + "]");
        }
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * More flexible AES encrypt that doesn't encode
     *
     * @param key               AES key typically 128, 192 or 256 bit
     * @param iv                Initiation Vector
     * @param message           in bytes (assumed it's already been decoded)
     * @return Encrypted cipher text (not encoded)
     * @throws GeneralSecurityException if something goes wrong during encryption
     */
    public static byte[] encrypt(final SecretKeySpec key, final byte[] iv, final byte[] message)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(message);
        log("cipherText", cipherText);
        return cipherText;
    }

    /**
     * More flexible AES decrypt that doesn't encode
     *
     * @param key               AES key typically 128, 192 or 256 bit
     * @param iv                Initiation Vector
     * @param decodedCipherText in bytes (assumed it's already been decoded)
     * @return Decrypted message cipher text (not encoded)
     * @throws GeneralSecurityException if something goes wrong during decryption
     */
    public static byte[] decrypt(final SecretKeySpec key, final byte[] iv, final byte[] decodedCipherText)
            throws GeneralSecurityException {
        final Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] decryptedBytes = cipher.doFinal(decodedCipherText);
        log("decryptedBytes", decryptedBytes);
        return decryptedBytes;
    }

    /**
     * Decrypt the base64 encoded string
     *
     * @param base64EncodedCipherText - base64 encoded cipher text
     * @return message in plain text (not encoded), or an empty string if decryption fails
     */
    public static String decrypt(final String base64EncodedCipherText) {
        String message = "";
        try {
            String language = AppPreferences.getInstance().preferences.getString("prefer_language", "");
            String key =  getPasswordFromJNI(false, ILllilIL_2.IILlLlLL(2).
                    equals(language));
            final SecretKeySpec sk = generateKey(key);
            log("base64EncodedCipherText", base64EncodedCipherText);
            final byte[] decodedCipherText = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
            log("decodedCipherText", decodedCipherText);
            final byte[] decryptedBytes = decrypt(sk, iv.getBytes(CHARSET), decodedCipherText);
            log("decryptedBytes", decryptedBytes);
            message = new String(decryptedBytes, CHARSET);
            log("message", message);
        } catch (Exception e) {
            if (DEBUG_LOG_ENABLED)
                Log.e(TAG, "UnsupportedEncodingException ", e);
            return "";
        }
        return message;
    }

    /**
     * Encrypt and encode message using AES with a key generated from the password.
     *
     * @param message the thing you want to encrypt assumed String UTF-8
     * @return Base64 encoded CipherText
     * @throws GeneralSecurityException if problems occur during encryption
     */
    public static String encrypt(final String message) throws GeneralSecurityException {
        try {
            String language = AppPreferences.getInstance().preferences.getString("prefer_language", "");
            String key = getPasswordFromJNI(false, ILllilIL_2.IILlLlLL(2).
                    equals(language));
            final SecretKeySpec sk = generateKey(key);
            log("message", message);
            String returnValue = Base64.encodeToString(encrypt(sk, iv.getBytes(CHARSET), message.getBytes(CHARSET)),
                    Base64.NO_WRAP);
            log("Base64.NO_WRAP", returnValue);
            return returnValue;
        } catch (UnsupportedEncodingException e) {
            if (DEBUG_LOG_ENABLED)
                Log.e(TAG, "UnsupportedEncodingException ", e);
            throw new GeneralSecurityException(e);
        }
    }


    public static native String getPasswordFromJNI(boolean isDev, boolean isIndonesianTerritory);
}
