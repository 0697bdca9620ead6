/*
 * Holds base URLs under string keys and picks one from the prefer_language preference; getHost
 * builds a key and returns the value of the first constant whose key equals it.
 */
package com.garrivio.novelenders.api;

import app.notification.AppPreferences;
import app.notification.StringUtils;

import com.adjust.sdk.ILllilIL_2;

public enum ApiHosts {

    DEV("DEV", "https://staging.example"),
    Official("Official", "https://api-main.example"),
    DEV_IN("DEV_in", "https://staging.example"),
    Official_IN("Official_in", "https://api-regional.example/");

    private String key;
    private String value;

    ApiHosts(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getHost() {
        String language = AppPreferences.getInstance().preferences.getString("prefer_language", "");
        // The regional key is built only when the language is non-empty and equals the value
        // returned by ILllilIL_2.IILlLlLL(2); otherwise the key is plain Official.
        boolean isIndonesianTerritory = !StringUtils.isEmpty(language) && ILllilIL_2.IILlLlLL(2).equals(language);
        // Keys are compared case-sensitively, so Official_ plus the language finds an entry only
        // on an exact match; with no match the loop ends and null is returned.
        String env = isIndonesianTerritory ? "Official" + "_" + language : "Official";
        for (ApiHosts host : ApiHosts.values()) {
            if (host.getKey().equals(env))
                return host.value;
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setters change the enum constant itself, so every later getHost call in the process sees
     * the change.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
