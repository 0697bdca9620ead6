package events;

import android.widget.SeekBar;

/** What the reader's chapter controls report: a chapter chosen in the list, or the seek bar moved. */
public abstract class ReaderEvent {
    public final SeekBar seekBar;

    protected ReaderEvent(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /** The chapter seek bar the event came from; its progress is the chapter position. */
    public SeekBar seekInfo() {
        return seekBar;
    }
}
