package events;

import android.widget.SeekBar;

/** The chapter seek bar let go at a chapter position. */
public class SeekEvent extends ReaderEvent {
    public SeekEvent(SeekBar seekBar) {
        super(seekBar);
    }
}
