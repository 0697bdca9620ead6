// Stand-in for Firebase's ComponentContainer (firebase-components, relocated by the app's
// shrinker to package "components"): where a component finds the components it depends on.
package components;

import java.util.Set;

import inject.Provider;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
