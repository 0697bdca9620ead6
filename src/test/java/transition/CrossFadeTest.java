/*
 * Exercises Glide loads to pin down when an image fades in, when a placeholder stays, and in what
 * order resizing and transforming happen. Each test reads its result right after into returns.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossFadeTest {

    @Test
    public void localImageFadesInAndMemoryCacheHitShowsAtOnce() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        CrossFadeFactory factory = new CrossFadeFactory(300, true);
        Glide.with(view).load(new ColorDrawable(Color.RED)).transition(factory).into(view);
        // A local drawable that did not come from the memory cache is expected to be shown through
        // a TransitionDrawable, that is, with a cross-fade.
        assertTrue(view.getDrawable() instanceof TransitionDrawable);
        // Asked directly for a memory-cache hit, the factory must give the shared NO_TRANSITION
        // instance, so cached images appear without a fade.
        assertSame(NoTransition.NO_TRANSITION, factory.build(DataSource.MEMORY_CACHE, false));
    }

    @Test
    public void remoteUrlKeepsThePlaceholder() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ColorDrawable placeholder = new ColorDrawable(Color.GRAY);
        Glide.with(view).load("https://img.example/cover.jpg").placeholder(placeholder).into(view);
        // When into returns the remote image has not arrived, so the view still shows the
        // placeholder drawable itself.
        assertSame(placeholder, view.getDrawable());
    }

    @Test
    public void bitmapIsScaledThenTransformedBeforeTheTargetGetsIt() {
        Bitmap source = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A one-element array lets the anonymous target pass the bitmap out, since it can capture
        // only effectively final locals.
        Object[] got = new Object[1];
        Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(source).override(4, 4)
                .transform(b -> Bitmap.createBitmap(b, 0, 0, 2, b.getHeight()))
                .into(new target.ImageTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition2 transition) {
                        got[0] = resource;
                    }
                });
        // The 10x10 source is scaled to 4x4 by override, then the transform keeps the left 2
        // columns at full height, giving 2x4.
        assertEquals(2, ((Bitmap) got[0]).getWidth());
        assertEquals(4, ((Bitmap) got[0]).getHeight());
    }
}
