package components;

import inject.ValueProvider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of values that come from providers. Providers added before the set is first read wait in
 * pendingProviders; values stays null until then.
 */
public final class LazySet<T> {
    public volatile Set<Object> values;
    public final Set<ValueProvider<T>> pendingProviders =
            Collections.newSetFromMap(new ConcurrentHashMap<ValueProvider<T>, Boolean>());
}
