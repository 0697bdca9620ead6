/*
 * Holds what the attribution client needs to start. The context, app token and environment are
 * fixed at construction, while listeners and pre-launch actions are set afterwards. isValid checks
 * the fixed parts in order and logs only the first failure through the shared logger.
 */
package attribution;

import android.content.Context;

/** What the attribution client is started with. */
public final class AttributionConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final Context context;
    public final String appToken;
    public final String environment;
    public final AttributionLogger logger;
    public OnAttributionChangedListener attributionListener;
    public OnDeeplinkResponseListener deeplinkListener;
    public PreLaunchActions preLaunchActions;

    public AttributionConfig(Context context, String appToken, String environment) {
        // Only the application context is kept, so a passed Activity is not held; a null context
        // stays null and isValid rejects it.
        this.context = context == null ? null : context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
        this.logger = AttributionFactory.getLogger();
    }

    /** A context, an app token and a known environment are needed. */
    public boolean isValid() {
        if (context == null) {
            logger.error("Missing context");
            return false;
        }
        if (appToken == null || appToken.isEmpty()) {
            logger.error("Missing App Token");
            return false;
        }
        // The match is exact and case-sensitive: "Production" or null fails, while "sandbox"
        // passes.
        if (!ENVIRONMENT_SANDBOX.equals(environment) && !ENVIRONMENT_PRODUCTION.equals(environment)) {
            logger.error("Unknown environment '" + environment + "'");
            return false;
        }
        return true;
    }
}
