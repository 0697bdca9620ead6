// Stand-in for ExoPlayer's DefaultTimeBar (exoplayer-ui 2.14.x), which is not on the build's
// class path. It keeps the scrubber state the app's control layout changes: the scrubber can be
// hidden (shrunk away, optionally without its padding) and shown again at full size.
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DefaultTimeBar extends View {
    private static final long SCRUBBER_ANIMATION_MS = 250L;

    private final Rect seekBounds = new Rect();
    private final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
    private boolean scrubberPaddingDisabled;
    private float scrubberScale = 1.0F;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrubberScalingAnimator.addUpdateListener(animation -> {
            scrubberScale = (float) animation.getAnimatedValue();
            invalidate(seekBounds);
        });
    }

    /** Shrinks the scrubber away; with disableScrubberPadding its padding goes too. */
    public void hideScrubber(boolean disableScrubberPadding) {
        if (scrubberScalingAnimator.isStarted()) {
            scrubberScalingAnimator.cancel();
        }
        scrubberPaddingDisabled = disableScrubberPadding;
        scrubberScalingAnimator.setFloatValues(scrubberScale, 0.0F);
        scrubberScalingAnimator.setDuration(SCRUBBER_ANIMATION_MS);
        scrubberScalingAnimator.start();
    }

    /** Puts the scrubber back at full size at once. */
    public void showScrubber() {
        if (scrubberScalingAnimator.isStarted()) {
            scrubberScalingAnimator.cancel();
        }
        scrubberPaddingDisabled = false;
        scrubberScale = 1.0F;
        invalidate(seekBounds);
    }
}
