package app.binding;

import android.widget.SeekBar;

import command.BindingCommand;
import events.ChapterSelectEvent;
import events.SeekEvent;

/**
 * Passes the reader's chapter seek bar to a command: each move by the user reports the chapter
 * position under the thumb, and letting go reports the seek bar so the reader jumps there. A
 * null command drops the events.
 */
public class SeekBarChangeConsumer implements SeekBar.OnSeekBarChangeListener {
    public final BindingCommand command;

    public SeekBarChangeConsumer(BindingCommand command) {
        this.command = command;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && command != null) {
            command.execute(new ChapterSelectEvent(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (command != null) {
            command.execute(new SeekEvent(seekBar));
        }
    }
}
