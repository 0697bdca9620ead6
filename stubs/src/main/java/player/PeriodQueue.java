// Stand-in for ExoPlayer's media period queue (relocated; not on the build's class path): its
// listener is told the queued periods and the one being read.
package player;

import java.util.List;

import source.SourceInfo;

public class PeriodQueue {
    public final Listener listener;

    public PeriodQueue(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onQueueUpdated(List<SourceInfo.PeriodId> queue, SourceInfo.PeriodId readingPeriodId);
    }
}
