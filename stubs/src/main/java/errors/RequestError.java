// Stand-in for the Facebook SDK's request error (relocated; not on the build's class path): what
// the server answered a failed request with.
package errors;

public class RequestError {
    public final int errorCode;
    public final String errorType;
    private final String errorMessage;

    public RequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
