/*
 * Holds two public static int arrays of fixed id values, six and two entries long.
 */
package app.dispatch3;

public final class StyleAttrIds {

    public static final int[] firstAttrIds = new int[]{2130968861, 2130968865, 2130968866, 2130968867, 2130968868, 2130968873};
    public static final int[] secondAttrIds = new int[]{2130968864, 2130968871};
}
