// Stand-in for Firebase's RestrictedComponentContainer (firebase-components, relocated by the
// app's shrinker to package "components"): a container that gives a component only the
// dependencies it declared.
package components;

import java.util.Set;

import inject.Provider;

public class RestrictedComponentContainer implements ComponentContainer {
    private final Set<Class<?>> allowed;
    private final ComponentContainer delegate;

    public RestrictedComponentContainer(Set<Class<?>> allowed, ComponentContainer delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    private void check(Class<?> type) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
        }
    }

    @Override
    public <T> T get(Class<T> type) {
        check(type);
        return delegate.get(type);
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> type) {
        check(type);
        return delegate.getProvider(type);
    }

    @Override
    public <T> Set<T> setOf(Class<T> type) {
        check(type);
        return delegate.setOf(type);
    }
}
