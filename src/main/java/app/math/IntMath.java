/*
 * Computes a remainder that is never negative: mod(-7, 3) gives -1 + 3 = 2.
 */
package app.math;

public final class IntMath {
    public static int mod(int x, int m) {
        if (m <= 0) {
            throw new ArithmeticException("Modulus " + m + " must be > 0");
        } else {
            int remainder = x % m;
            return remainder >= 0 ? remainder : remainder + m;
        }
    }
}
