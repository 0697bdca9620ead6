/*
 * Checks ILllilIL_2's lookups for small ordinals: 1 and 2 give stored language codes and 3 fails
 * with a NullPointerException. ILLllIiili shifts a theme number down by one (1 to 0, 6 to 5), and
 * themes 1 and 6 give different Ii1ilIIl1ll values.
 */
package com.adjust.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ILllilIL_2Test {

    @Test
    public void languageOrdinalsGiveTheStoredCodes() {
        assertEquals("en", ILllilIL_2.IILlLlLL(1));
        assertEquals("in", ILllilIL_2.IILlLlLL(2));
    }

    @Test(expected = NullPointerException.class)
    public void unknownLanguageOrdinalThrows() {
        ILllilIL_2.IILlLlLL(3);
    }

    @Test
    public void readerThemesSavedZeroBasedAndNightHasLightText() {
        assertEquals(0, ILllilIL_2.ILLllIiili(1));
        assertEquals(5, ILllilIL_2.ILLllIiili(6));
        assertEquals(-15592942, ILllilIL_2.ILllilIL(6));
        assertNotEquals(ILllilIL_2.Ii1ilIIl1ll(1), ILllilIL_2.Ii1ilIIl1ll(6));
    }
}
