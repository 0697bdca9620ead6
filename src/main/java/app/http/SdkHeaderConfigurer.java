/*
 * Applies the standard settings to each HTTPS connection before it is used. The User-Agent comes
 * from the shared static HttpConfig.userAgent, read at each call, so a later change affects only
 * connections configured afterwards.
 */
package app.http;

import javax.net.ssl.HttpsURLConnection;

public final class SdkHeaderConfigurer implements HttpConfig.Configurer {
    public void configure(HttpsURLConnection httpsURLConnection, String clientSdk) {
        httpsURLConnection.setRequestProperty("Client-SDK", clientSdk);
        // Both timeouts are in milliseconds, so each is one minute.
        httpsURLConnection.setConnectTimeout(60000);
        httpsURLConnection.setReadTimeout(60000);
        String userAgent = HttpConfig.userAgent;
        if (userAgent != null) {
            httpsURLConnection.setRequestProperty("User-Agent", userAgent);
        }
    }
}
