// Stand-in for ExoPlayer's DefaultTimeBar (exoplayer-ui 2.14.x), which is not on the build's
// class path. It keeps the scrubber state the app's control layout changes: the scrubber can be
// hidden (shrunk away, optionally without its padding) and shown again at full size. The scale
// and the bounds redrawn when it changes are open fields (under the names the app's animation
// listener uses), as that listener drives the scale.
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DefaultTimeBar extends View {
    private static final long SCRUBBER_ANIMATION_MS = 250L;

    /** The bounds redrawn when the scrubber scale changes. */
    public final Rect Ii1ilIIl1ll = new Rect();
    private final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
    private boolean scrubberPaddingDisabled;
    /** Scrubber scale, 1 at full size, 0 hidden. */
    public float iiiIl1L1Ili1 = 1.0F;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrubberScalingAnimator.addUpdateListener(animation -> {
            iiiIl1L1Ili1 = (float) animation.getAnimatedValue();
            invalidate(Ii1ilIIl1ll);
        });
    }

    /** Shrinks the scrubber away; with disableScrubberPadding its padding goes too. */
    public void hideScrubber(boolean disableScrubberPadding) {
        if (scrubberScalingAnimator.isStarted()) {
            scrubberScalingAnimator.cancel();
        }
        scrubberPaddingDisabled = disableScrubberPadding;
        scrubberScalingAnimator.setFloatValues(iiiIl1L1Ili1, 0.0F);
        scrubberScalingAnimator.setDuration(SCRUBBER_ANIMATION_MS);
        scrubberScalingAnimator.start();
    }

    /** Puts the scrubber back at full size at once. */
    public void showScrubber() {
        if (scrubberScalingAnimator.isStarted()) {
            scrubberScalingAnimator.cancel();
        }
        scrubberPaddingDisabled = false;
        iiiIl1L1Ili1 = 1.0F;
        invalidate(Ii1ilIIl1ll);
    }
}
