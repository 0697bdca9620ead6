package com.adjust.sdk;

/**
 * The app's outlined helpers for two enums kept as 1-based ordinals: the language setting
 * (1 English, 2 Indonesian) and the reader theme (1 to 6, 6 being night). The values live in
 * {@link EnumLookup}; an ordinal out of range throws as there.
 */
public final class ILllilIL_2 {
    private ILllilIL_2() {
    }

    /** Language code stored in "prefer_language" for the language ordinal. */
    public static String IILlLlLL(int language) {
        return EnumLookup.getLocaleCode(language);
    }

    /** Page background colour of the theme. */
    public static int ILllilIL(int theme) {
        return EnumLookup.getBackgroundColor(theme);
    }

    /** Text colour of the theme. */
    public static int Ii1ilIIl1ll(int theme) {
        return EnumLookup.getTextColor(theme);
    }

    /** Zero-based index of the theme, the form the setting is saved in. */
    public static int ILLllIiili(int theme) {
        return EnumLookup.decrement(theme);
    }
}
