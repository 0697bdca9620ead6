package attribution;

import java.util.ArrayList;
import java.util.List;

/** Calls made before the attribution client was started; they run, in order, once it starts. */
public final class PreLaunchActions {
    public final List<AttributionTask> actions = new ArrayList<>();

    /** One call waiting for the handler. */
    public interface AttributionTask {
        void run(AttributionHandler handler);
    }
}
