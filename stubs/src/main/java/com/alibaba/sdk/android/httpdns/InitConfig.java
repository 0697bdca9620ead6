// Stand-in for Alibaba Cloud HTTPDNS's InitConfig. It keeps the settings given for an account id;
// there is no HTTPDNS resolver here, so host names resolve through the system's DNS.
package com.alibaba.sdk.android.httpdns;

import java.util.HashMap;
import java.util.Map;

public final class InitConfig {
    private static final Map<String, InitConfig> CONFIGS = new HashMap<>();

    public final boolean enableHttps;
    public final int timeout;

    private InitConfig(Builder builder) {
        this.enableHttps = builder.enableHttps;
        this.timeout = builder.timeout;
    }

    /** The settings stored for an account id, or null. */
    public static synchronized InitConfig getConfig(String accountId) {
        return CONFIGS.get(accountId);
    }

    public static final class Builder {
        private boolean enableHttps;
        private int timeout = 2000;

        public Builder setEnableHttps(boolean enableHttps) {
            this.enableHttps = enableHttps;
            return this;
        }

        public Builder setTimeout(int timeoutMillis) {
            this.timeout = timeoutMillis;
            return this;
        }

        /** Stores the settings for the account id. */
        public InitConfig buildFor(String accountId) {
            InitConfig config = new InitConfig(this);
            synchronized (InitConfig.class) {
                CONFIGS.put(accountId, config);
            }
            return config;
        }
    }
}
