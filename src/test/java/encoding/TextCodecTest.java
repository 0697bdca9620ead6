/*
 * Checks two TextCodec encoders on small inputs, reading each output char as one codeword.
 */
package encoding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextCodecTest {

    @Test
    public void digitsBecomeBase900WithLeadingOne() {
        StringBuilder out = new StringBuilder();
        // The prefixed number 1123 is below 900 squared, so it fits in two codewords.
        TextCodec.encodeDecimalDigits("123", 0, 3, out);
        // "1123" = 1 * 900 + 223
        assertEquals("" + (char) 1 + (char) 223, out.toString());
    }

    @Test
    public void sixBytesBecomeFiveCodewordsAfterTheLatch() {
        StringBuilder out = new StringBuilder();
        // The six bytes form the 48-bit number 1; in base 900 that is the five codewords 0, 0, 0,
        // 0, 1 after the latch.
        TextCodec.encodeBytes(new byte[]{0, 0, 0, 0, 0, 1}, 0, 6, 0, out);
        assertEquals(6, out.length());
        assertEquals(924, out.charAt(0));
        assertEquals(1, out.charAt(5));
    }
}
