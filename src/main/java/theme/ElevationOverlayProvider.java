/*
 * Reads the theme's elevation-overlay switch, overlay color and surface color, plus the screen
 * density, once at construction, then tints a background color toward the overlay color by an
 * amount that grows with elevation. compositeOverlay changes a color only when the switch is on
 * and the color equals the surface color at full alpha; every other color is returned untouched.
 * The input's own alpha is carried over unchanged onto the blended result.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.garrivio.novelenders.R;

import attrs.TaskDispatcher;
import colors.ThemeColors;

public class ElevationOverlayProvider {

    /** Base transparency value that allows the surface color to come through in overlaid colors. */
    private static final float TRANSPARENT = 0f;

    /**
     * Used to force a color opaque, so that comparison and blending ignore the caller's alpha.
     */
    private static final int FULL_ALPHA = 255;

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(
            @NonNull Context context) {
        overlayEnabled = TaskDispatcher.resolveBoolean(context,
          R.attr.elevationOverlayEnabled,
          false);
        overlayColor = ThemeColors
                .resolveColor(context,
                  R.attr.elevationOverlayColor,
                  0);
        surfaceColor = ThemeColors
                .resolveColor(context, R.attr.colorSurface, 0);
        // Pixels per dp, used to turn the elevation into dp before the opacity formula.
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /** Blends the overlay color onto the given color when it is the theme's surface color. */
    @ColorInt
    public int compositeOverlay(
            @ColorInt int backgroundColor, float elevation) {
        if (!overlayEnabled || !isThemeSurfaceColor(backgroundColor)) {
            return backgroundColor;
        }
        float elevationOverlayTransparency = calculateOverlayAlpha(elevation);
        // The caller's alpha is saved here and restored on the result, so blending happens on an
        // opaque copy.
        int alpha = Color.alpha(backgroundColor);
        backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, FULL_ALPHA);
        int colorMultiple  =  ThemeColors
                .layer(backgroundColor, overlayColor, elevationOverlayTransparency);
        return ColorUtils.setAlphaComponent(colorMultiple, alpha);
    }

    private boolean isThemeSurfaceColor(
            @ColorInt int color) {
        // Both sides are compared at full alpha, so a translucent variant of the surface color
        // still gets the overlay.
        return ColorUtils.setAlphaComponent(color, FULL_ALPHA) == surfaceColor;
    }

    // Overlay opacity grows logarithmically with the elevation in dp and is capped at 1.
    private float calculateOverlayAlpha(float elevation) {
        // A non-positive density or elevation yields no overlay, which also keeps the division
        // below away from zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return TRANSPARENT;
        }

        // Example: elevation 8 px at density 2 is 4 dp, log1p(4) is about 1.609, times 4.5 is
        // 7.24, plus 2 is 9.24, over 100 gives about 0.092 opacity.
        return Math.min(
                ((float) Math.log1p(elevation / displayDensity) * 4.5f + 2.0f) / 100f,
                1.0f);
    }

}
