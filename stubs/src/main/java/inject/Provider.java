// Stand-in for Firebase's component Provider (com.google.firebase.inject, relocated by the app's
// shrinker to package "inject"): gives a component's instance when asked.
package inject;

public interface Provider<T> {
    T get();
}
