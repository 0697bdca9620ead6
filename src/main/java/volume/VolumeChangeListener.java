package volume;

/** A volume key pressed while reading: true for volume down, false for volume up. */
public interface VolumeChangeListener {
    void onVolumeChanged(boolean down);
}
