package viewevents;

import android.widget.SeekBar;

/**
 * One change of a seek bar: its progress moved, or the user started dragging it. The end of a drag
 * is a SeekBarStopEvent.
 */
public class SeekBarEvent {
    public final SeekBar view;
    public final int progress;
    public final boolean fromUser;

    public SeekBarEvent(SeekBar view, int progress, boolean fromUser) {
        this.view = view;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
