/*
 * Bundles seventeen unrelated deferred actions into one Runnable, so any of them can be passed
 * wherever a Runnable is accepted. Each constructor takes the object to act on and sets taskCode
 * from that argument's type. run() then switches on taskCode, casts target back to that same type
 * and performs one step on it. Both fields are final, so the action chosen at construction never
 * changes, and taskCode is always between 0 and 16. Several branches also read or write static
 * state in AppIndexingManager, DialogManager and ErrorReporter, not just their target.
 */
package androidx.constraintlayout.helper.widget;

import app.main.observers.MainViewModel;

import work.WorkQueue;

import purchases.PurchaseHistoryStateFlow;

import app.ui.common.ControlsOverlay;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.ContentLoadingProgressBar;

import app.dialog.CheckinResultDialog;
import keyboard.KeyboardResultReceiver;
import app.reader.dialog.CommentBottomSheet;
import app.reader.dialog.RecommendBottomSheet;

import com.facebook.GraphRequest;
import com.facebook.internal.AttributionIdentifiers;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.utils.AppContext;

import sdk.SdkConfig;

import results.ResultHandler;
import results.ResultSource;

import indexing.AppIndexingManager;
import indexing.ViewIndexer;

import jobs.GuardedJob;

import errors.ErrorReporter;

import app.popup.DialogManager;
import app.popup.PopupTask;

import events.PendingEvent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskCodeRunnable implements Runnable {

    // which of the tasks below to run, set by the constructor
    public final int taskCode;

    // the object the task acts on
    public final Object target;

    /**
     * Every branch returns right after its one step, so each call runs exactly one action. The
     * casts cannot fail because only the constructors set taskCode, and each pairs a code with its
     * matching parameter type.
     */
    @Override
    public final void run() {
        switch(this.taskCode) {
            case 0: {
                ((Carousel) this.target).refresh();
                return;
            }
            case 1: {
                // the bar's own delayed step is private; hide() is its public entry
                ((ContentLoadingProgressBar) this.target).hide();
                return;
            }
            case 2: {
                // asks the server whether app indexing is enabled for the given app
                String target = (String) this.target;
                // The whole indexing check is skipped once it has failed for
                // AppIndexingManager. Any exception inside is passed to ErrorReporter, not thrown
                // out of run().
                if (!ErrorReporter.isCrashing(AppIndexingManager.class)) {
                    try {
                        // The extinfo array always has five entries in a fixed order: device
                        // model, advertiser ID, the constant "0", a purchase-activity flag, and
                        // language_country. A missing model or advertiser ID becomes "", which
                        // keeps the positions stable.
                        Bundle parameters = new Bundle();
                        AttributionIdentifiers appGateKeepers = AttributionIdentifiers.getAttributionIdentifiers(SdkConfig.getApplicationContext());
                        JSONArray extIdArray = new JSONArray();
                        String string = Build.MODEL;
                        extIdArray.put(string == null ? "" : string);
                        extIdArray.put((appGateKeepers == null ? null : appGateKeepers.getAndroidAdvertiserId()) != null ? appGateKeepers.getAndroidAdvertiserId() : "");
                        extIdArray.put("0");
                        extIdArray.put(PurchaseHistoryStateFlow.isActive() ? "1" : "0");
                        Locale current = SdkConfig.getApplicationContext().getResources().getConfiguration().locale;
                        if (current == null) {
                            current = Locale.getDefault();
                        }
                        // For example, language "en" and country "US" give "en_US", while a locale
                        // with no country gives "en_". The whole array then serialises as
                        // something like ["Pixel","","0","1","en_US"].
                        extIdArray.put(current.getLanguage() + '_' + ((Object) current.getCountry()));
                        String languageCode = extIdArray.toString();
                        parameters.putString("device_session_id", AppIndexingManager.getDeviceSessionId());
                        parameters.putString("extinfo", languageCode);
                        // The app id in target becomes the Graph path, so "123" gives
                        // "123/app_indexing_session". Locale.US keeps the formatting independent
                        // of the device locale.
                        String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{target}, 1));
                        GraphRequest request = GraphRequest.newGraphPathRequest(null, format, null);
                        request.setParameters(parameters);
                        // executeAndWait blocks the running thread until the Graph response
                        // arrives.
                        JSONObject response = request.executeAndWait().getJSONObject();
                        AtomicBoolean atomicBoolean = AppIndexingManager.appIndexingEnabled;
                        // A null response body, or one without the key, counts as disabled.
                        atomicBoolean.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        if (atomicBoolean.get()) {
                            ViewIndexer viewIndexer = AppIndexingManager.viewIndexer;
                            if (viewIndexer != null) {
                                viewIndexer.schedule();
                            }
                        } else {
                            // When indexing is off, the session id is cleared, so a later check
                            // must obtain a new one.
                            AppIndexingManager.deviceSessionId = null;
                        }
                        // Resetting this flag marks the session check as finished, which allows
                        // another one to start.
                        AppIndexingManager.isCheckingSession = false;
                        return;
                    } catch (Throwable th) {
                        ErrorReporter.handleThrowable(th, AppIndexingManager.class);
                    }
                }
                return;
            }
            case 3: {
                WorkQueue.WorkItem workItem = (WorkQueue.WorkItem) this.target;
                workItem.process();
                return;
            }
            case 4: {
                GuardedJob job = (GuardedJob) this.target;
                // The job is skipped once it has failed for GuardedJob. Its failures are
                // reported rather than thrown.
                if (!ErrorReporter.isCrashing(GuardedJob.class)) {
                    try {
                        job.execute();
                        return;
                    } catch (Throwable th2) {
                        ErrorReporter.handleThrowable(th2, GuardedJob.class);
                    }
                }
                return;
            }
            case 5: {
                ResultHandler resultHandler = (ResultHandler) this.target;
                ResultSource.Snapshot start = resultHandler.takeSnapshot();
                // no SharedCallbackDispatcher task takes a snapshot: the snapshot itself is registered
                ResultSource.Snapshot wrapper = start;
                // The snapshot is stored in the map and registered under the same key, so both
                // hold the same object. apply() and refresh() then run only after registration.
                resultHandler.snapshots.put(1028, start);
                resultHandler.registry.register(1028, wrapper);
                resultHandler.registry.apply();
                resultHandler.registry.refresh();
                return;
            }
            case 6: {
                PendingEvent pendingEvent = (PendingEvent) this.target;
                // A cancelled event is dropped silently. Otherwise a null callback makes
                // requireNonNull throw a NullPointerException out of run(), because this branch
                // has no catch.
                if (!pendingEvent.cancelled) {
                    Objects.requireNonNull(pendingEvent.callback);
                    pendingEvent.callback.onEvent(pendingEvent);
                    return;
                }
                return;
            }
            case 7: {
                DashMediaSource mediaSource = (DashMediaSource) this.target;
                mediaSource.ILil1IIlli1(false);
                return;
            }
            case 8: {
                ((com.google.android.exoplayer2.source.hls.ILllilIL_2.iII1lliI1LL1_2) this.target).IiL1iILi();
                return;
            }
            case 9: {
                ((ControlsOverlay) this.target).updateState(2);
                return;
            }
            case 10: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // A token is requested only when auto-init is on. The value that getToken()
                // returns is not used here.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.getToken();
                }
                return;
            }
            case 11: {
                final CheckinResultDialog dialog = (CheckinResultDialog) this.target;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                MainActivity activity = (MainActivity) this.target;
                // The countdown starts only when the popup queue has no popup on screen.
                PopupTask activeTask = null;
                // The loop keeps the last task that is both shown and has a fragment. Any one such
                // task is enough to block the countdown.
                for (PopupTask task : DialogManager.DialogManagerHolder.instance.tasks) {
                    if (task.shown && task.fragment != null) {
                        activeTask = task;
                    }
                }
                if (activeTask == null) {
                    ((MainViewModel) activity.vm).startCountdown();
                }
                return;
            }
            case 13: {
                final CommentBottomSheet sheet = (CommentBottomSheet) this.target;
                final View view = sheet.getBinding().getRoot();
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The lookup uses the
                // application context from AppContext, not the sheet's own context.
                InputMethodManager imm = (InputMethodManager) AppContext.get().getSystemService("input_method");
                if (imm != null) {
                    // requestFocus() does nothing on a view that is not focusable, so both
                    // focusable flags are set first.
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    // new Handler() binds to the Looper of the current thread, so this branch must
                    // run on a thread that has one.
                    KeyboardResultReceiver hiddenObserver = new KeyboardResultReceiver(new Handler());
                    imm.showSoftInput(view, 0, hiddenObserver);
                    // The flags 2 and 1 are the values of SHOW_FORCED and HIDE_IMPLICIT_ONLY.
                    // Together they toggle the keyboard on top of the earlier showSoftInput
                    // request.
                    imm.toggleSoftInput(2, 1);
                }
                // These two lines run even when imm is null. Focus moves from the root to
                // inputEdit, so typed text lands in the edit field.
                sheet.getBinding().getRoot().clearFocus();
                sheet.getBinding().inputEdit.requestFocus();
                return;
            }
            case 14: {
                final RecommendBottomSheet recommendSheet = (RecommendBottomSheet) this.target;
                recommendSheet.reportQuit();
                return;
            }
            case 15: {
                ((io.reactivex.rxjava3.disposables.Disposable) this.target).dispose();
                return;
            }
            default: {
                RealWebSocket webSocket = (RealWebSocket) this.target;
                try {
                    // Frames are written one at a time until writeOneFrame$okhttp() returns false.
                    // The empty body is intentional because each call does the work.
                    while (webSocket.writeOneFrame$okhttp()) {
                    }
                } catch (java.io.IOException e) {
                    // An IOException from any frame ends the loop and fails the whole socket. The
                    // null argument means there is no HTTP response to report.
                    webSocket.failWebSocket(e, null);
                }
                return;
            }
        }
    }

    /**
     * Each constructor pairs one parameter type with the code whose case in run() casts target
     * back to that type. Adding a task therefore needs a new constructor, an unused code and a
     * matching case.
     */
    public TaskCodeRunnable(WorkQueue.WorkItem target) {
        taskCode = 3;
        this.target = target;
    }

    public TaskCodeRunnable(GuardedJob target) {
        taskCode = 4;
        this.target = target;
    }

    public TaskCodeRunnable(RecommendBottomSheet target) {
        taskCode = 14;
        this.target = target;
    }

    public TaskCodeRunnable(CommentBottomSheet target) {
        taskCode = 13;
        this.target = target;
    }

    public TaskCodeRunnable(ControlsOverlay target) {
        taskCode = 9;
        this.target = target;
    }

    public TaskCodeRunnable(CheckinResultDialog target) {
        taskCode = 11;
        this.target = target;
    }

    public TaskCodeRunnable(Carousel target) {
        taskCode = 0;
        this.target = target;
    }

    public TaskCodeRunnable(ContentLoadingProgressBar target) {
        taskCode = 1;
        this.target = target;
    }

    public TaskCodeRunnable(DashMediaSource target) {
        taskCode = 7;
        this.target = target;
    }

    public TaskCodeRunnable(com.google.android.exoplayer2.source.hls.ILllilIL_2.iII1lliI1LL1_2 target) {
        taskCode = 8;
        this.target = target;
    }

    public TaskCodeRunnable(FirebaseMessaging target) {
        taskCode = 10;
        this.target = target;
    }

    public TaskCodeRunnable(MainActivity target) {
        taskCode = 12;
        this.target = target;
    }

    public TaskCodeRunnable(ResultHandler target) {
        taskCode = 5;
        this.target = target;
    }

    public TaskCodeRunnable(PendingEvent target) {
        taskCode = 6;
        this.target = target;
    }

    public TaskCodeRunnable(Disposable target) {
        taskCode = 15;
        this.target = target;
    }

    /**
     * A String target always means the app-indexing check in case 2, where the string is used as
     * the app id in the Graph path.
     */
    public TaskCodeRunnable(String target) {
        taskCode = 2;
        this.target = target;
    }

    /**
     * Code 16 has no case label and is reached through default. A new code added without its own
     * case would also land there and be cast to RealWebSocket.
     */
    public TaskCodeRunnable(RealWebSocket target) {
        taskCode = 16;
        this.target = target;
    }
}
