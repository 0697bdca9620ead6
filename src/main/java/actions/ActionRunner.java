package actions;

/** Runs an action and reports to it whether the action succeeded. */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** Told the outcome of a finished action. */
    public interface Action {
        void onResult(boolean success);
    }
}
