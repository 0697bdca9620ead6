package jobs;

/** A job that is run under the error reporter's guard: once it has failed it is skipped. */
public interface GuardedJob {
    void execute();
}
