/*
 * Colours are blended by splitting each into four 8-bit channels, interpolating each channel
 * linearly and packing the results back into one int.
 */
package color;

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives the start colour, 1 the end.
 */
public final class ColorEvaluator {

    private ColorEvaluator() {
    }

    public static int evaluate(float fraction, int startColor, int endColor) {
        // The unsigned shift keeps the alpha byte non-negative even when its top bit is set.
        int a = blend(fraction, (startColor >>> 24) & 0xff, (endColor >>> 24) & 0xff);
        int r = blend(fraction, (startColor >> 16) & 0xff, (endColor >> 16) & 0xff);
        int g = blend(fraction, (startColor >> 8) & 0xff, (endColor >> 8) & 0xff);
        int b = blend(fraction, startColor & 0xff, endColor & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float fraction, int start, int end) {
        // This rounds to the nearest value: a start of 0, an end of 255 and a fraction of 0.5 give
        // round(127.5) = 128.
        return Math.round(start + (end - start) * fraction);
    }
}
