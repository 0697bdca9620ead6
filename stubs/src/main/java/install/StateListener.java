// Stand-in for Play Core's install-state listener (com.google.android.play:app-update, relocated
// by the app's shrinker to this package). It is told of each change of an in-app update's install
// state.
package install;

public interface StateListener<S> {
    void onStateUpdate(S state);
}
