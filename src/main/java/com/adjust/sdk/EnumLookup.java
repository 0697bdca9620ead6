/*
 * Static lookups from small one-based integer codes to fixed values such as durations, scales,
 * weights, colors and locale strings, plus a parser from a name to a code. Each lookup accepts
 * only its own range, usually 1 to 4, or 1 to 6 for the two color methods. Any other code throws
 * NullPointerException. parseCompactionMode instead throws IllegalArgumentException.
 * getCachedValues lazily builds a shared six-element ordinal array, and pageStyleValues hands out
 * copies of it.
 */
package com.adjust.sdk;

import java.util.Objects;

public class EnumLookup {
    /**
     * Filled once by getCachedValues with {1, 2, 3, 4, 5, 6} and shared by all callers, so it must
     * not be written to directly.
     */
    public static int[] cachedValues;

    public static String getLocaleCodeSafe(int deviceModel) {
        String localeCode = getLocaleCode(deviceModel);
        // getLocaleCode returns a non-null value or throws, so an out-of-range code such as 3
        // still throws here rather than giving "".
        if (localeCode == null) {
            return "";
        }
        return localeCode;
    }

    public static int compactionValueOf(String name) {
        return parseCompactionMode(name);
    }

    public static int[] pageStyleValues() {
        // Cloning stops a caller who writes into the result from changing the shared cache.
        return (int[]) getCachedValues().clone();
    }

    public static double getScaleFactor(int widthCode) {
        if (widthCode == 1) {
            return 0.5d;
        }
        if (widthCode == 2) {
            return 0.5d;
        }
        if (widthCode == 3) {
            return 0.5d;
        }
        if (widthCode != 4) {
            throw null;
        }
        return 1.0d;
    }

    public static long getUnitMillis(int widthCode) {
        if (widthCode == 1) {
            return 86400000L;
        }
        if (widthCode == 2) {
            return 3600000L;
        }
        if (widthCode == 3) {
            return 1000L;
        }
        if (widthCode != 4) {
            throw null;
        }
        return 1000L;
    }

    /**
     * All four valid codes give 1.0, but the code is still range-checked, so 0 or 5 throws.
     */
    public static double getDefaultScale(int kvsFileCode) {
        if (kvsFileCode == 1) {
            return 1.0d;
        }
        if (kvsFileCode == 2) {
            return 1.0d;
        }
        if (kvsFileCode == 3) {
            return 1.0d;
        }
        if (kvsFileCode != 4) {
            throw null;
        }
        return 1.0d;
    }

    // Builds {1, 2, ..., size}: the one-based ordinals of an enum with size constants.
    public static int[] createIndexArray(int size) {
        // A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
        int[] res = new int[size];
        for (int i = 0; i < size; ++i) {
            res[i] = i + 1;
        }
        return res;
    }

    /**
     * Turns a one-based code into a zero-based index, so 3 becomes 2. Zero has no counterpart and
     * throws.
     */
    public static int decrement(int ordinal) {
        if (ordinal != 0) {
            return ordinal - 1;
        }
        throw null;
    }

    public static int parseCompactionMode(String name) {
        // Matching below is exact and case-sensitive, so "auto" falls through to the
        // IllegalArgumentException.
        Objects.requireNonNull(name, "Name is null");

        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (name.equals("NUMERIC")) {
            return 4;
        }
        // The message follows the wording that Enum.valueOf uses for an unknown name.
        throw new IllegalArgumentException("No enum constant " + "com.google.zxing.pdf417.encoder.Compaction"+ "." + name);
    }

    /**
     * Accepts six codes, unlike the four-code lookups elsewhere in this class.
     */
    public static int getBackgroundColor(int widthCode) {
        if (widthCode == 1) {
            return -591880;
        }
        if (widthCode == 2) {
            return -1581612;
        }
        if (widthCode == 3) {
            return -3418141;
        }
        if (widthCode == 4) {
            return -2368827;
        }
        if (widthCode == 5) {
            return -2628660;
        }
        if (widthCode != 6) {
            throw null;
        }
        return -15592942;
    }

    /**
     * Codes 1 to 5 all share one value, and only code 6 differs.
     */
    public static int getTextColor(int kvsFileCode) {
        if (kvsFileCode == 1) {
            return -13421773;
        }
        if (kvsFileCode == 2) {
            return -13421773;
        }
        if (kvsFileCode == 3) {
            return -13421773;
        }
        if (kvsFileCode == 4) {
            return -13421773;
        }
        if (kvsFileCode == 5) {
            return -13421773;
        }
        if (kvsFileCode != 6) {
            throw null;
        }
        return -6250336;
    }

    /**
     * A zero first argument throws, while a zero second argument simply yields false. For example,
     * (2, 0) gives false.
     */
    public static boolean isEqual(int ordinal, int ordinal2) {
        if (ordinal != 0) {
            return ordinal == ordinal2;
        }
        throw null;
    }

    public static long getRetryDelay(int widthCode) {
        if (widthCode == 1) {
            return 120000L;
        }
        if (widthCode == 2) {
            return 200L;
        }
        if (widthCode == 3) {
            return 200L;
        }
        if (widthCode != 4) {
            throw null;
        }
        return 1L;
    }

    public static String getLocaleCode(int kvsFileCode) {
        if (kvsFileCode == 1) {
            return "en";
        }
        if (kvsFileCode != 2) {
            throw null;
        }
        return "in";
    }

    /**
     * Codes 1 to 3 weigh 1 and code 4 weighs 100, so code 4 outweighs the other three combined.
     */
    public static int getWeight(int widthCode) {
        if (widthCode == 1) {
            return 1;
        }
        if (widthCode == 2) {
            return 1;
        }
        if (widthCode == 3) {
            return 1;
        }
        if (widthCode != 4) {
            throw null;
        }
        return 100;
    }

    /**
     * Returns 1 to 4 unchanged and throws for anything else, so it works as a range check.
     */
    public static int getOrdinalCode(int widthCode) {
        if (widthCode == 1) {
            return 1;
        }
        if (widthCode == 2) {
            return 2;
        }
        if (widthCode == 3) {
            return 3;
        }
        if (widthCode != 4) {
            throw null;
        }
        return 4;
    }

    /**
     * Synchronized so that concurrent first calls build the array only once and all callers see
     * the same instance.
     */
    public static synchronized int[] getCachedValues() {
        if (cachedValues == null) {
            cachedValues = createIndexArray(6);
        }
        return cachedValues;
    }
}
