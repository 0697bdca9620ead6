/*
 * Shows LoadingDialogFragment over a minimal AppCompat activity and checks its window: nothing is
 * dimmed behind it, the fullscreen flag is set, and its content has a view with id pb.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garrivio.novelenders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be in place before super.onCreate, where the activity sets up its
            // window from it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theLoadingDialogShowsItsSpinnerOverAnUndimmedFullscreenWindow() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "loading");
        // show only commits a fragment transaction; idling the main looper runs it, so that the
        // dialog and its window exist.
        ShadowLooper.idleMainLooper();

        WindowManager.LayoutParams lp = dialog.getDialog().getWindow().getAttributes();
        assertEquals(0.0f, lp.dimAmount, 0.0f);
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(dialog.requireView().findViewById(R.id.pb));
    }
}
