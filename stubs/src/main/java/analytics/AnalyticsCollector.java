// Stand-in for ExoPlayer's AnalyticsCollector (relocated; not on the build's class path): the
// event times of the events raised in the current round.
package analytics;

import android.util.SparseArray;

public class AnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
