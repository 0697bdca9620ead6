package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import nativelib.NativeLib;

/**
 * The stand-in backend's side of the app's protocol: AES/CBC/PKCS5Padding with key SHA-256(password) and IV
 * "abcdefghABCDEFGH" in Base64 (the parameter field of requests, the whole body of responses), the md5 "sign"
 * of the parameters, and the JWT tokens it hands out (HS256, payload {uid, iss, exp}).
 */
final class BackendCrypto {
    private static final byte[] IV = "abcdefghABCDEFGH".getBytes(StandardCharsets.US_ASCII);
    private static final Gson GSON = new Gson();

    private BackendCrypto() {
    }

    /** The two passwords the app uses against the official hosts as the setting gives them now: [0] English, [1] Indonesian. */
    static String[] passwords() {
        return new String[]{NativeLib.getPasswordFromJNI(false, false), NativeLib.getPasswordFromJNI(false, true)};
    }

    static String encrypt(String password, String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, password)
                    .doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text is not Base64 of something this password encrypted. */
    static String decrypt(String password, String base64) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.getDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /** md5 (lower hex) of the values in ascending key order, "sign" left out, followed by the sign secret. */
    static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                text.append(e.getValue());
            }
        }
        text.append(BackendSettings.SIGN_SECRET);
        return hex(digest("MD5", text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A JWT for the user. The payload JSON is padded with spaces to a multiple of three bytes and renewed until its
     * Base64 has neither '+', '/', '-' nor '_', so that plain and URL-safe Base64 decoders both read it.
     */
    static String token(String secret, long uid, String issuer, long expSeconds) {
        String header = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload;
        for (int nonce = 0; ; nonce++) {
            JsonObject claims = new JsonObject();
            claims.addProperty("uid", uid);
            claims.addProperty("iss", issuer);
            claims.addProperty("exp", expSeconds);
            claims.addProperty("jti", nonce);
            StringBuilder json = new StringBuilder(GSON.toJson(claims));
            while (json.length() % 3 != 0) {
                json.insert(json.length() - 1, ' ');
            }
            payload = b64url(json.toString().getBytes(StandardCharsets.UTF_8));
            if (payload.matches("[A-Za-z0-9]*")) {
                break;
            }
        }
        return header + "." + payload + "." + b64url(hmac(secret, header + "." + payload));
    }

    /**
     * The uid of a token this server signed and that has not expired at nowSeconds (pass Long.MIN_VALUE to accept an
     * expired one), else -1.
     */
    static long verify(String secret, String token, long nowSeconds) {
        if (token == null) {
            return -1;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !b64url(hmac(secret, parts[0] + "." + parts[1])).equals(parts[2])) {
            return -1;
        }
        try {
            JsonObject claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8), JsonObject.class);
            if (claims.get("exp").getAsLong() < nowSeconds) {
                return -1;
            }
            return claims.get("uid").getAsLong();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static byte[] hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
