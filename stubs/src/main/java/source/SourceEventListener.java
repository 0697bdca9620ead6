// Stand-in for ExoPlayer's MediaSourceEventListener (relocated; not on the build's class path):
// told when the loaded data of a period changes; its dispatcher knows the window and period.
package source;

public interface SourceEventListener {
    void onLoadDataChanged(int windowIndex, SourceInfo.PeriodId periodId, LoadData loadData);

    final class Dispatcher {
        public final int windowIndex;
        public final SourceInfo.PeriodId periodId;

        public Dispatcher(int windowIndex, SourceInfo.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
