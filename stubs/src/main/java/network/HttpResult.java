// Stand-in for the Adjust SDK's response data (relocated by the app's shrinker to package
// "network"): how one request to Adjust's servers ended.
package network;

public class HttpResult {
    public final String path;
    public final boolean success;
    public final String message;

    public HttpResult(String path, boolean success, String message) {
        this.path = path;
        this.success = success;
        this.message = message;
    }
}
