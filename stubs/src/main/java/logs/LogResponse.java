// Stand-in for the data transport's upload response (relocated; not on the build's class path):
// how long to wait before the next upload.
package logs;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
