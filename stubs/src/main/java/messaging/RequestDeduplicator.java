// Stand-in for Firebase Messaging's request deduplicator (relocated; not on the build's class
// path): the tasks still running, by key, so a second request for a key joins the first.
package messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Task> pending = new HashMap<>();
}
