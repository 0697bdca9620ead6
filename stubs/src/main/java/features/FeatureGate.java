// Stand-in for the Facebook SDK's feature switch (relocated; not on the build's class path). With
// no Facebook settings server, a feature is on only once set so.
package features;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();
    public static Store store;

    private FeatureGate() {
    }

    public synchronized void initialize() {
        if (store == null) {
            store = new Store();
        }
    }

    public static final class Store {
        public volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
