// Stand-in for the Facebook SDK's feature start-up callbacks (outlined by the app's shrinker into
// this library package): each one starts its feature when the feature check says it is on. The
// SDK parts behind the features are not in the stand-in, so starting one records it.
package androidx.constraintlayout.core.state;

import settings.FeatureChecker;

public final class iiL1lLIil1L1_2 {
    public static final FeatureChecker.Callback IiL1iILl = starter(FeatureChecker.Feature.AAM);
    public static final FeatureChecker.Callback iIi11ILLI1Ii = starter(FeatureChecker.Feature.RestrictiveDataFiltering);
    public static final FeatureChecker.Callback ii1LLL1ll1 = starter(FeatureChecker.Feature.PrivacyProtection);
    public static final FeatureChecker.Callback Ii1iI1L1lL = starter(FeatureChecker.Feature.EventDeactivation);
    public static final FeatureChecker.Callback iIlILlI = starter(FeatureChecker.Feature.IapLogging);
    public static final FeatureChecker.Callback iLiiiILLIIil = starter(FeatureChecker.Feature.CloudBridge);

    private iiL1lLIil1L1_2() {
    }

    private static FeatureChecker.Callback starter(final FeatureChecker.Feature feature) {
        return new FeatureChecker.Callback() {
            @Override
            public void onCompleted(boolean enabled) {
                if (enabled) {
                    FeatureChecker.markStarted(feature);
                }
            }
        };
    }
}
