// Stand-in for the Facebook SDK's FeatureManager (relocated by the app's shrinker to package
// "settings"). Whether a feature is on comes from gatekeepers on Facebook's servers, which cannot
// be reached here, so every feature stays off. The features started anyway are recorded.
package settings;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureChecker {
    public enum Feature {
        AAM,
        RestrictiveDataFiltering,
        PrivacyProtection,
        EventDeactivation,
        IapLogging,
        CloudBridge
    }

    /** Told whether a checked feature is on. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }

    private static final Set<Feature> started = EnumSet.noneOf(Feature.class);

    private FeatureChecker() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(isEnabled(feature));
    }

    /** Records that the SDK part behind the feature was started. */
    public static synchronized void markStarted(Feature feature) {
        started.add(feature);
    }
}
