// Stand-in for ExoPlayer's Util (relocated; not on the build's class path): integer division
// rounded up.
package util;

public final class Util {
    private Util() {
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
