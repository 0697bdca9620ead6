/*
 * Checks that IntMath.mod gives a result from 0 to modulus minus 1 even for a negative dividend,
 * e.g. -7 mod 3 is 2 where Java's % gives -1, and that a zero modulus throws ArithmeticException.
 */
package app.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntMathTest {

    @Test
    public void modIsNeverNegative() {
        assertEquals(2, IntMath.mod(-7, 3));
        assertEquals(1, IntMath.mod(7, 3));
        assertEquals(0, IntMath.mod(-9, 3));
    }

    @Test(expected = ArithmeticException.class)
    public void modRefusesNonPositiveModulus() {
        IntMath.mod(5, 0);
    }
}
