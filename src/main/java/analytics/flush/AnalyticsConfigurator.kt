/*
 * Handles the outcome of loading app settings: after a successful load it asks FeatureChecker to
 * check six features, each paired with its own member of iiL1lLIil1L1_2. The check order follows
 * the calls from AAM through CloudBridge.
 */
package analytics.flush

import androidx.constraintlayout.core.state.iiL1lLIil1L1_2
import settings.AppSettings
import settings.AppSettingsManager
import settings.FeatureChecker

class AnalyticsConfigurator : AppSettingsManager.Callback {
    // Registers a callback for each feature once the settings are loaded
    override fun onSuccess(settings: AppSettings?) {
        FeatureChecker.checkFeature(FeatureChecker.Feature.AAM, iiL1lLIil1L1_2.IiL1iILl)
        FeatureChecker.checkFeature(FeatureChecker.Feature.RestrictiveDataFiltering, iiL1lLIil1L1_2.iIi11ILLI1Ii)
        FeatureChecker.checkFeature(FeatureChecker.Feature.PrivacyProtection, iiL1lLIil1L1_2.ii1LLL1ll1)
        FeatureChecker.checkFeature(FeatureChecker.Feature.EventDeactivation, iiL1lLIil1L1_2.Ii1iI1L1lL)
        FeatureChecker.checkFeature(FeatureChecker.Feature.IapLogging, iiL1lLIil1L1_2.iIlILlI)
        FeatureChecker.checkFeature(FeatureChecker.Feature.CloudBridge, iiL1lLIil1L1_2.iLiiiILLIIil)
    }

    /**
     * A failed settings load is ignored, so no feature checks run in that case.
     */
    override fun onError() {}
}
