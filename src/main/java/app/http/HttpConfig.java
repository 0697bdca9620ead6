package app.http;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * How the plain HTTPS requests are made: who opens the connection, who sets it up, and the User-Agent they send
 * ({@link SdkHeaderConfigurer} sends none while it is null).
 */
public final class HttpConfig {
    public static String userAgent;

    private HttpConfig() {
    }

    public interface Opener {
        HttpsURLConnection openConnection(URL url) throws IOException;
    }

    public interface Configurer {
        void configure(HttpsURLConnection connection, String clientSdk);
    }
}
