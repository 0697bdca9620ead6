// Stand-in for the data transport's scheduler start-up step (relocated; not on the build's class
// path): it holds the scheduler that schedules all pending uploads.
package scheduling;

public final class SchedulerInitializer {
    public final Scheduler scheduler;

    public SchedulerInitializer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void scheduleAll();
    }
}
