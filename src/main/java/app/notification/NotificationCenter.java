package app.notification;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** App-wide notices that screens observe, such as the reader's "balance not enough" ("4"). */
public final class NotificationCenter {
    private NotificationCenter() {
    }

    public static final class TaskDispatcher {
        public static final TaskDispatcher dispatcher = new TaskDispatcher();

        /** The last notice dispatched; observers get each new one. */
        public final MutableLiveData<String> events = new MutableLiveData<>();

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private TaskDispatcher() {
        }

        public void dispatch(String event) {
            mainHandler.post(() -> events.setValue(event));
        }
    }
}
