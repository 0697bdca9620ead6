// Stand-in for the Facebook SDK's service exception (relocated; not on the build's class path):
// a failure the server reported, with its request error.
package errors;

public class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
