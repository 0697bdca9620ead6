// Stand-in for ExoPlayer's SphericalGLSurfaceView (exoplayer-core 2.14.x), which is not on the
// build's class path. It holds what the app's helpers reach for: the surface texture and the
// surface made from it, and the listeners told when the surface is created or destroyed. No 360°
// rendering is done here.
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView extends GLSurfaceView {
    /** Told when the video surface is created and when it is destroyed. */
    public interface iII1lliI1LL1_2 {
        void ILil1IIlli1(Surface surface);

        void iLiiiILLIIil(Surface surface);
    }

    public final CopyOnWriteArrayList<iII1lliI1LL1_2> Ii1ilIIl1ll = new CopyOnWriteArrayList<>();
    @Nullable
    public SurfaceTexture I1LiiLiLiL;
    @Nullable
    public Surface iLllilL;

    public SphericalGLSurfaceView(Context context) {
        this(context, null);
    }

    public SphericalGLSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
