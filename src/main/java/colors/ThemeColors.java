package colors;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Colours of the context's theme, and blending of two colours. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The theme's colour for the attribute, or {@code defaultColor} when the theme does not set it. */
    public static int resolveColor(Context context, int attributeResId, int defaultColor) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return defaultColor;
        }
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /** {@code overlayColor} with its alpha scaled by {@code overlayAlpha} (0..1), laid over {@code backgroundColor}. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int alpha = Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
