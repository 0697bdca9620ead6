// Stand-in for ExoPlayer's DrmSessionEventListener (relocated; not on the build's class path):
// told when a session fails; its dispatcher knows the window and period.
package session;

import source.SourceInfo;

public interface SessionEventListener {
    void onSessionError(int windowIndex, SourceInfo.PeriodId periodId, Exception error);

    final class Dispatcher {
        public final int windowIndex;
        public final SourceInfo.PeriodId periodId;

        public Dispatcher(int windowIndex, SourceInfo.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
