// Stand-in for ExoPlayer's PlayerControlView (exoplayer-ui 2.14.x), which is not on the build's
// class path. The app's code only hides it; no controls are drawn here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PlayerControlView extends FrameLayout {
    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the controls. */
    public void hide() {
        setVisibility(View.GONE);
    }
}
