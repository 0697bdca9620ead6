/*
 * Chooses a transition from the load's data source and first-resource flag.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
