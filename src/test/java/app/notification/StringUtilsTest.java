/*
 * Pins the behaviour of StringUtils: lenient int reading that falls back to 0, emptiness as
 * distinct from blankness, punctuation across scripts, and template filling that gives "" for a
 * null template.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void toIntReadsNumbersAndTheirTextElseZero() {
        assertEquals(42, StringUtils.toInt("42"));
        // Spaces around the number are ignored.
        assertEquals(42, StringUtils.toInt(" 42 "));
        assertEquals(7, StringUtils.toInt(7L));
        // A decimal string is cut toward zero, so "3.9" gives 3.
        assertEquals(3, StringUtils.toInt("3.9"));
        assertEquals(0, StringUtils.toInt(null));
        assertEquals(0, StringUtils.toInt("abc"));
    }

    @Test
    public void emptyAndBlankChecks() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // isEmpty treats a single space as content, while isBlank treats text made only of
        // whitespace as blank.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" \t"));
        assertFalse(StringUtils.isBlank(" a"));
        assertTrue(StringUtils.isNotEmpty("a"));
        assertTrue(StringUtils.isNullOrEmpty(null));
    }

    @Test
    public void punctuationOfAnyScriptButNotLettersOrDigits() {
        assertTrue(StringUtils.isPunctuation('.'));
        // The ideographic full stop and the full-width comma count as punctuation, just as ASCII
        // marks do.
        assertTrue(StringUtils.isPunctuation('\u3002'));
        assertTrue(StringUtils.isPunctuation('\uff0c'));
        assertTrue(StringUtils.isPunctuation('"'));
        assertFalse(StringUtils.isPunctuation('a'));
        assertFalse(StringUtils.isPunctuation('5'));
        // A space counts as neither a letter nor punctuation.
        assertFalse(StringUtils.isPunctuation(' '));
    }

    @Test
    public void orEmptyFillsTheTemplate() {
        // The argument takes the place of %s in the template.
        assertEquals("<a href=\"u\">x</a>", StringUtils.orEmpty("<a href=\"%s\">x</a>", "u"));
        assertEquals("", StringUtils.orEmpty(null, "u"));
    }
}
