// Stand-in for the data transport's CCT backend (relocated; not on the build's class path): its
// read timeout and encoder, and the request and response of one upload.
package cct;

import encoders.DataEncoder;
import logs.LogBatch;

import java.net.URL;

public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoder encoder;

    public TransportBackend(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    public static final class HttpRequest {
        public final URL url;
        public final LogBatch body;
        public final String apiKey;

        public HttpRequest(URL url, LogBatch body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
