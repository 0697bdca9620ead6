// Stand-in for Firebase's ComponentFactory (firebase-components, relocated by the app's shrinker
// to package "components"): makes one component from its dependencies.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
