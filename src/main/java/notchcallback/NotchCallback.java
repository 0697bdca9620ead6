package notchcallback;

import notch.StatusBarParams;

/** Told when the status bar has been set up for a window (see StatusBarUtils.setImmersive). */
public interface NotchCallback {
    void apply(StatusBarParams params);
}
