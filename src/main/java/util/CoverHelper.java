package util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a cover view to rounded corners, so the view's own background matches the rounded image.
 */
public final class CoverHelper {

    private CoverHelper() {
    }

    /** Options of apply: the corner radius in pixels. */
    public static class Params {
        public int radius;
    }

    public static void apply(View view, Params params) {
        final int radius = params.radius;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
