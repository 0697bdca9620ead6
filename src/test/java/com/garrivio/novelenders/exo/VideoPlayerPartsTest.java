/*
 * Tests three pieces of the video player: the time text from TimeFormatter, how TikTokController
 * forwards play states and show/hide to a registered ControllerView, and how HeadsetReceiver
 * reports plug changes to its listener. RecordingView is registered as a control component and
 * only records the play states and visibility it receives, so the test can read what the
 * controller sent and in what order.
 */
package com.garrivio.novelenders.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import org.robolectric.RuntimeEnvironment;

import app.headset.HeadsetReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import player.ControllerView;
import player.PlaybackController;
import player.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPartsTest {

    /** Records the play states and visibility the controller hands it. */
    static final class RecordingView implements ControllerView {
        final List<Integer> states = new ArrayList<>();
        PlaybackController bound;
        /**
         * Boxed so it stays null until setControllerVisible first runs.
         */
        Boolean visible;

        @Override public View getView() { return null; }
        @Override public void setControllerVisible(boolean v, Animation animation) { visible = v; }
        @Override public void bindPlayback(PlaybackController wrapper) { bound = wrapper; }
        @Override public void setLocked(boolean locked) { }
        @Override public void updateProgress(int duration, int position) { }
        @Override public void onPlayerStateChanged(int playerState) { }
        @Override public void setPlayState(int playState) { states.add(playState); }
    }

    @Test
    public void timeIsShownAsMinutesAndSeconds() {
        // 75000 ms is 75 s, shown as 01:15; 3605000 ms is one hour and five seconds, so an hour
        // field appears, unpadded, as 1:00:05.
        assertEquals("01:15", TimeFormatter.format(75000));
        assertEquals("1:00:05", TimeFormatter.format(3605000));
    }

    @Test
    public void controllerPassesPlayStatesAndVisibility() {
        Context context = RuntimeEnvironment.getApplication();
        PlayVideoView videoView = new PlayVideoView(context);
        TikTokController controller = new TikTokController(context);
        videoView.setVideoController(controller);
        RecordingView view = new RecordingView();
        // Putting the recorder straight into the controller's component map makes it receive what
        // the controller forwards.
        controller.getControlComponents().put(view, true);

        controller.setPlayState(10);
        // Without a URL the player reports an error.
        videoView.start();
        // The state set by hand arrives first, and the failed start ends the list with -1.
        assertEquals(10, (int) view.states.get(0));
        assertEquals(-1, (int) view.states.get(view.states.size() - 1));
        assertTrue(controller.getPlaybackController() != null);

        controller.show();
        assertTrue(view.visible);
        // After show the controller reports a hide as already scheduled.
        assertTrue(controller.getHideScheduled());
        controller.hide();
        assertFalse(view.visible);
    }

    @Test
    public void unpluggedHeadsetAsksToPause() {
        final List<Boolean> told = new ArrayList<>();
        HeadsetReceiver receiver = new HeadsetReceiver();
        // The listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        receiver.setChangeListener(disconnected -> { told.add(disconnected); return kotlin.Unit.INSTANCE; });
        // Each broadcast gives one report: state 0 (unplugged) is reported as true, state 1 as
        // false.
        receiver.onReceive(null, new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        receiver.onReceive(null, new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertEquals(2, told.size());
        assertTrue(told.get(0));
        assertFalse(told.get(1));
    }
}
