package app.threading;

/** A Runnable whose work is {@link #runTask()}; threads of {@link NamedThreadFactory} run it. */
public abstract class TaskRunnable implements Runnable {

    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
