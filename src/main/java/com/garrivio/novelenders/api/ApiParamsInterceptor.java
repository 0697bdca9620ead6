package com.garrivio.novelenders.api;

import app.notification.AppPreferences;
import app.notification.PurchaseHistoryStateFlow;
import app.notification.StringUtils;

import android.os.Build;
import android.webkit.WebSettings;

import com.adjust.sdk.ILIilLLlIi1L_2;
import com.adjust.sdk.ILllilIL_2;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiParamsInterceptor implements Interceptor {
    /**
     * Builds the signature from values only: keys are sorted with String.compareTo, their values
     * are joined in that order with no separators, the fixed secret is appended and the text is
     * MD5-hashed. For {b=2, a=1} the hashed text is "12" followed by the secret, so key names
     * affect only the order, never the hash input. A null value is appended as "null".
     */
    public static String generateApiSecret(Map<String, String> hashMap) {
        ArrayList arrayList = new ArrayList();
        Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        Collections.sort(arrayList, new Comparator<String>() {
            @Override // java.util.Comparator
            public int compare(String str, String str2) {
                return str.compareTo(str2);
            }
        });
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            stringBuffer.append(hashMap.get(it2.next()));
        }
        stringBuffer.append("YOUR_API_SIGN_SECRET");
        return md5(stringBuffer.toString());
    }

    /**
     * Same scheme for Object values; each value enters the hash through its string form, so two
     * maps sign alike only when their values print alike.
     */
    public static String generateApiSecret2(Map<String, Object> hashMap) {
        ArrayList arrayList = new ArrayList();
        Iterator<Map.Entry<String, Object>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        Collections.sort(arrayList, new Comparator<String>() {
            @Override // java.util.Comparator
            public int compare(String str, String str2) {
                return str.compareTo(str2);
            }
        });
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            stringBuffer.append(hashMap.get(it2.next()));
        }
        stringBuffer.append("YOUR_API_SIGN_SECRET");
        return md5(stringBuffer.toString());
    }

    /**
     * Hashes the string's default-charset bytes and writes each of the 16 digest bytes as two
     * lowercase hex digits, high nibble first, giving 32 characters; byte 0xAF becomes "af".
     * Returns null instead of throwing if hashing fails.
     */
    public static final String md5(String str) {
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] bytes = str.getBytes();
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            byte[] digest = instance.digest();
            int length = digest.length;
            char[] cArr2 = new char[length * 2];
            int i = 0;
            for (byte b2 : digest) {
                int i2 = i + 1;
                cArr2[i] = cArr[(b2 >>> 4) & 15];
                i = i2 + 1;
                cArr2[i2] = cArr[b2 & 15];
            }
            return new String(cArr2);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // Any other method is rebuilt from the same request with nothing added.
        if ("POST".equals(request.method())) {
            RequestBody body = request.body();
            // Null and multipart bodies are sent as they are but still receive the headers below.
            if (body == null || (body instanceof MultipartBody)) {
                if (body != null) {
                    boolean isMultipart = body instanceof MultipartBody;
                }
            } else {
                FormBody.Builder builder = new FormBody.Builder();
                HashMap<String, String> hashMap = new HashMap<>();
                User.getDiskCache();
                // These defaults go in first so a form field with the same name overwrites them.
                hashMap.put("token", User.getApiToken());
                hashMap.put("market_name", "android");
                hashMap.put("app_type", "47");
                // A body that is not a FormBody contributes no fields, and the new form replaces
                // its content.
                if (body instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) body).size(); i++) {
                        hashMap.put(((FormBody) body).name(i), ((FormBody) body).value(i));
                    }
                }
                // The signature covers the merged fields before sign itself is added; sign then
                // travels inside the encrypted payload, not as a plain field.
                hashMap.put("sign", generateApiSecret(hashMap));
                for (Map.Entry<String, String> entry : ParamObfuscator.obfuscateParams2(hashMap).entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
                newBuilder.post(builder.build());
            }
            newBuilder.addHeader("appsystem", "android");
            // appversion and app-version-code carry the same version code; app-version carries the
            // name.
            newBuilder.addHeader("appversion", "" + PurchaseHistoryStateFlow.getVersionCode());
            newBuilder.addHeader("app-version", PurchaseHistoryStateFlow.getVersionName());
            newBuilder.addHeader("app-version-code", "" + PurchaseHistoryStateFlow.getVersionCode());
            newBuilder.addHeader("sex_type", String.valueOf(AppPreferences.getInstance().preferences.getInt("prefer_sex", -1)));
            newBuilder.addHeader("version", "3.8.8");
            newBuilder.addHeader("brandname", Build.BRAND);
            newBuilder.addHeader("android_version", Build.VERSION.RELEASE);
            newBuilder.addHeader("modelname", Build.MODEL);
            // addHeader appends rather than replaces, so a User-Agent already on the request is
            // sent alongside this one.
            newBuilder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(AppContext.getContext()));
            newBuilder.addHeader("adjustid", ILIilLLlIi1L_2.iiL1lLIil1L1() != null ? ILIilLLlIi1L_2.iiL1lLIil1L1() : "");
            newBuilder.addHeader("gpsadid", AppPreferences.getInstance().preferences.getString("google_adid", ""));
            String string = AppPreferences.getInstance().preferences.getString("prefer_language", "");
            // Only a stored value equal to that lookup yields "id"; an empty or any other value
            // falls back to "en".
            if (!StringUtils.isEmpty(string) && string.equals(ILllilIL_2.IILlLlLL(2))) {
                newBuilder.addHeader("app-language", "id");
            } else {
                newBuilder.addHeader("app-language", "en");
            }
            // If the locale lookup throws, countrycode is skipped and the request still proceeds.
            try {
                newBuilder.addHeader("countrycode", Locale.getDefault().getCountry());
            } catch (Exception unused) {
            }
            // Casts the application context to App; pushLoad is sent only when its cached language
            // is non-empty.
            String str = ((App) AppContext.getContext()).cachedLanguage;
            if (!StringUtils.isEmpty(str)) {
                newBuilder.addHeader("pushLoad", str);
            }
        }
        return chain.proceed(newBuilder.build());
    }
}
