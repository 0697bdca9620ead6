// Stand-in for a relocated library message handler (not on the build's class path).
package messages;

public class MessageHandler {
}
