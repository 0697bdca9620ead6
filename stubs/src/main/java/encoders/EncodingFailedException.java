// Stand-in for the data transport's encoding failure (relocated; not on the build's class path).
package encoders;

public class EncodingFailedException extends Exception {
    public EncodingFailedException(String message) {
        super(message);
    }
}
