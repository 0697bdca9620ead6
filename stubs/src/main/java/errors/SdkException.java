// Stand-in for the Facebook SDK's base exception (relocated; not on the build's class path).
package errors;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
