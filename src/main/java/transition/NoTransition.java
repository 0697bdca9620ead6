/*
 * Supplies a do-nothing transition whose transition call always returns false without touching the
 * view, plus a factory that returns that shared instance for every data source.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition2<R> {
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
            // An unchecked cast lets the single wildcard-typed instance serve any resource type.
            return (Transition2<R>) NO_TRANSITION;
        }
    }

}
