/*
 * Opens a URL and casts the connection to HTTPS, so a plain http URL fails with
 * ClassCastException.
 */
package app.http;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionOpener implements HttpConfig.Opener {
    public HttpsURLConnection openConnection(URL url) throws IOException {
        return (HttpsURLConnection) url.openConnection();
    }
}
