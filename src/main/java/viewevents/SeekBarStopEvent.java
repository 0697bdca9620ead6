package viewevents;

import android.widget.SeekBar;

/**
 * The user let go of the seek bar.
 */
public class SeekBarStopEvent extends SeekBarEvent {
    public SeekBarStopEvent(SeekBar view) {
        super(view, view.getProgress(), true);
    }
}
