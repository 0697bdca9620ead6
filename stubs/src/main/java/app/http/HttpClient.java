// Stand-in for the Adjust SDK's request sender (relocated by the app's shrinker to package
// "app.http"). Adjust's servers cannot be reached here, so every request ends unsent, as one
// without network does.
package app.http;

import java.util.Map;

import network.HttpResult;

public class HttpClient {
    public HttpResult execute(com.adjust.sdk.iII1lliI1LL1_2 request, Map params) {
        return new HttpResult(request == null ? null : request.path, false, "Adjust servers cannot be reached");
    }
}
