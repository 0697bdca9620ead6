// Stand-in for the analytics connector bridge (relocated; not on the build's class path): it
// passes each logged event on to its listener.
package analytics;

import hooks.Hooks;

public final class AnalyticsBridge {
    public final Hooks.Hook listener;

    public AnalyticsBridge(Hooks.Hook listener) {
        this.listener = listener;
    }
}
