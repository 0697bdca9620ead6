package components;

import inject.DeferredValue;
import inject.ValueProvider;

/**
 * A provider that is empty until its real provider is set once; the handler waiting for it is
 * told then.
 */
public final class OptionalProvider<T> implements ValueProvider<T>, DeferredValue<T> {
    public static final ValueProvider<Object> EMPTY_PROVIDER = () -> null;

    public DeferredValue.Handler<T> handler;
    public volatile ValueProvider<T> delegate;

    @SuppressWarnings("unchecked")
    public OptionalProvider(DeferredValue.Handler<T> handler) {
        this.handler = handler;
        this.delegate = (ValueProvider<T>) (ValueProvider<?>) EMPTY_PROVIDER;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
