// Stand-in for the data transport's batch of log requests (relocated; not on the build's class
// path): the body of an upload, encoded by the transport's encoder.
package logs;

public final class LogBatch {
    public final java.util.List<Object> requests;

    public LogBatch(java.util.List<Object> requests) {
        this.requests = requests;
    }
}
