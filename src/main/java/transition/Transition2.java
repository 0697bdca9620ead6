package transition;

/**
 * Applies a loaded result of type R to a view reached through its ViewAdapter.
 */
public interface Transition2<R> {
    /**
     * @param current current data
     * @param adapter adapter
     * @return if transition completed
     */
    boolean transition(R current, ViewAdapter adapter);

    interface ViewAdapter {

    }
}
