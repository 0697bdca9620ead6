/*
 * Checks how LocaleUtils turns a language code into a Locale and applies the stored code to a
 * context.
 */
package com.garrivio.novelenders.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.notification.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {

    @Test
    public void onlyTheIndonesianCodeGetsItsOwnLocale() {
        // Java keeps "in" as its own language, so languages are compared rather than Locale
        // objects; every other code, including an empty one, falls back to English.
        assertEquals(new Locale("in").getLanguage(), LocaleUtils.getLocaleByLanguage("in").getLanguage());
        assertEquals(Locale.ENGLISH, LocaleUtils.getLocaleByLanguage("en"));
        assertEquals(Locale.ENGLISH, LocaleUtils.getLocaleByLanguage(""));
        assertEquals(Locale.ENGLISH, LocaleUtils.getLocaleByLanguage("fr"));
    }

    @Test
    public void wrappedContextFollowsTheStoredLanguage() {
        // AppContext must be initialised before AppPreferences is used, and prefer_language is the
        // key wrapContextWithLanguage reads.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().preferences.edit().putString("prefer_language", "in").apply();
        Context wrapped = LocaleUtils.wrapContextWithLanguage(RuntimeEnvironment.getApplication());
        assertEquals(new Locale("in").getLanguage(), wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
