package app.popup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a screen's start-up popups one at a time. Each popup goes into the slot of its priority;
 * while one is on screen the others wait, and when it closes the waiting one with the lowest
 * priority number is shown next.
 */
public final class DialogManager {
    public static final class DialogManagerHolder {
        public static final DialogManager instance = new DialogManager();
    }

    public final List<PopupTask> tasks = new ArrayList<>();
    /** Set by the main screen; the queue does not call it. */
    public Object listener;

    public synchronized void add(FragmentActivity activity, PopupTask task) {
        tasks.add(task);
    }

    /**
     * Puts the dialog into the enabled slot with this priority and shows it when no other popup is
     * on screen. A dialog with no such slot is not shown.
     */
    public synchronized void showDialog(FragmentActivity activity, int priority, DialogFragment dialog) {
        for (PopupTask task : tasks) {
            if (task.priority == priority && task.enabled) {
                task.fragment = dialog;
                task.shown = false;
                showNext(activity);
                return;
            }
        }
    }

    private synchronized void showNext(FragmentActivity activity) {
        PopupTask next = null;
        for (PopupTask task : tasks) {
            if (task.fragment == null) {
                continue;
            }
            if (task.shown) {
                if (task.fragment.isAdded()
                        || task.fragment.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
                    return;
                }
                continue;
            }
            if (next == null || task.priority < next.priority) {
                next = task;
            }
        }
        if (next == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        next.shown = true;
        final PopupTask shownTask = next;
        next.fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    synchronized (DialogManager.this) {
                        shownTask.fragment = null;
                    }
                    showNext(activity);
                }
            }
        });
        next.fragment.show(activity.getSupportFragmentManager(), next.tag);
    }
}
