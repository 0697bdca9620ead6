// Stand-in for a relocated library message request (not on the build's class path): the callback
// of one request.
package messages;

public final class MessageRequest {
    private MessageRequest() {
    }

    public interface Callback {
        void onFinished(Exception error);
    }
}
