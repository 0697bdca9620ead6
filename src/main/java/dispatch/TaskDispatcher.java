/*
 * Bundles many small callbacks into one final class: each constructor picks a kind from its
 * argument types and stores two payload objects, and later callback invocations act on those
 * payloads. The callbacks cover task completion, track-info building for text and video renderers,
 * download hand-off, feature-gated event tracking, upload bookkeeping, analytics listener fan-out,
 * in-app update prompts and messaging continuations. Some methods switch on kind, while others
 * assume a single payload pair and cast directly, so an instance must only be registered for the
 * interface its constructor implies. All three fields are final, so an instance never changes
 * after construction.
 */
package dispatch;

import appsettings.FetchedSettings;
import appsettings.SettingsLoader;

import results.ResultData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.settings.AboutUsFragment;
import com.garrivio.novelenders.ui.settings.SettingFragment;

import trackselection.TrackSelectionParameters;
import trackselection.TrackSelector;

import upload.Uploader;

import metrics.DroppedEvent;

import features.FeatureGate;

import util.FlagSet;
import util.ListenerSet;
import util.Util;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;

import player.DeviceInfo;
import player.Format;
import player.MediaMetadata;
import player.PlaybackException;
import player.PlaybackParameters;
import player.Player;

import source.TrackGroup;

import transport.CriticalSection;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;

import audio.AudioAttributes;
import continuations.Continuations;
import crashshield.CrashShieldHandler;
import dialogs.DismissListener;
import download.DownloadRequest;
import download.Downloader;
import events.Event;
import events.EventDispatcher;
import files.FileRequest;
import jobs.Job;
import messages.MessageHandler;
import messages.MessageRequest;
import messaging.IntentProcessor;
import messaging.MessagingExecutors;
import messaging.RequestDeduplicator;
import messaging.ServiceBinder;
import metadata.Metadata;
import video.VideoSize;
import app.main.observers.MainViewModel;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多种回调接口的统一实现,由 kind 决定执行哪一分支
 */
public final class TaskDispatcher implements
        Completion.Listener, Job.Listener, SettingsLoader.Callback,
        FileRequest.Callback, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        TrackSelector.TrackInfo.Factory, EventDispatcher.Listener, CriticalSection,
        OnCompleteListener, Continuation, DismissListener, OnSuccessListener {

    // 回调类型,各方法据此选择分支
    public final int kind;
    /**
     * Primary payload; its runtime type is fixed by the constructor that ran, and each callback
     * casts it back to that type.
     */
    public final Object first;
    /**
     * Secondary payload, cast back the same way; no method reassigns either payload.
     */
    public final Object second;

    /**
     * Completes the stored TaskCompletionSource with the stored ResultData, or with the given
     * error when it is non-null. This path does not check kind and expects the kind 19 pair. The
     * try variants return false instead of throwing if the source was already completed.
     */
    @Override
    public void onFinished(Exception error) {
        TaskCompletionSource tcs = (TaskCompletionSource) this.first;
        ResultData result = (ResultData) this.second;
        if (error != null) {
            tcs.trySetException(error);
        } else {
            tcs.trySetResult(result);
        }
    }

    /**
     * Builds one track-info entry per format in the group. Kind 16 produces text entries, and
     * every other kind is treated as the video case, whose second payload is an int[] of
     * per-renderer support flags (kind 17).
     */
    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        switch (this.kind) {
            case 16: {
                TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.first;
                String language = (String) this.second;
                ImmutableList.Builder<Object> builder = ImmutableList.builder();
                // supports is indexed by track, so it must hold at least trackGroup.length
                // entries.
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    builder.add(new TrackSelector.TextTrackInfo(
                            rendererIndex, trackGroup, trackIndex, parameters,
                            supports[trackIndex], language));
                }
                return builder.build();
            }
            // Video works in two passes: first it finds the smallest pixel count among formats
            // that nearly fill the viewport, then it flags each track by comparing its pixel count
            // with that cap.
            default: {
                TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.first;
                int[] rendererSupports = (int[]) this.second;
                // Unlike supports, this array is indexed by renderer, giving one shared support
                // value for every track in the group.
                int rendererSupport = rendererSupports[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                // 视口内可保留的最小像素数
                int maxPixels;
                // A viewport dimension of Integer.MAX_VALUE means no viewport limit. That skips
                // the search and leaves maxPixels unbounded, so every track ends up flagged as
                // within viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < trackGroup.length; i++) {
                        Format format = trackGroup.formats[i];
                        int width = format.width;
                        // Formats with unknown or non-positive width or height cannot be fitted
                        // and are skipped in the cap search.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // 方向可变且与视口方向不同时交换视口宽高
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    // Example: a 1080x1920 portrait format against a 1920x1080
                                    // viewport swaps to maxWidth 1080 and maxHeight 1920, so the
                                    // format is fitted as if the device were rotated.
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Comparing width*maxHeight with height*maxWidth compares the
                                // aspect ratios without division. Example: a 1920x1080 format in a
                                // 1280x1280 viewport gives 2457600 against 1382400, so the format
                                // is wider and the fitted point is (1280, ceil(1382400/1920)) =
                                // (1280, 720).
                                int widthByMaxHeight = width * maxHeight;
                                int heightByMaxWidth = height * maxWidth;
                                Point point;
                                if (widthByMaxHeight >= heightByMaxWidth) {
                                    point = new Point(maxWidth, Util.ceilDivide(heightByMaxWidth, width));
                                } else {
                                    point = new Point(Util.ceilDivide(widthByMaxHeight, height), maxHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                // A format counts as filling the viewport when both dimensions
                                // reach 98% of the fitted size after truncation; with point (1280,
                                // 720) the thresholds are 1254 and 705. Among such formats the
                                // smallest pixel count wins, so 1280x720 (921600) beats 1920x1080
                                // (2073600).
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F)
                                        && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    // With an unbounded viewport no format is measured and no cap applies.
                    maxPixels = Integer.MAX_VALUE;
                }
                ImmutableList.Builder<Object> resultBuilder = ImmutableList.builder();
                for (int i = 0; i < trackGroup.length; i++) {
                    Format format = trackGroup.formats[i];
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A width or height of -1 marks an unknown size and yields pixelCount -1;
                    // height is only read once width is known.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // If no format qualified, maxPixels is still Integer.MAX_VALUE and every track
                    // passes. Otherwise unknown-size tracks fail, and known ones pass only at or
                    // below the cap; with a cap of 921600, 640x360 passes and 1920x1080 does not.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    resultBuilder.add(new TrackSelector.VideoTrackInfo(rendererIndex, trackGroup, i, parameters,
                            supports[i], rendererSupport, withinViewport));
                }
                return resultBuilder.build();
            }
        }
    }

    /**
     * Hands a fetched file to the worker. The request and file are stored before the callback
     * runs, so the callback sees both; a null callback just leaves them stored. This path has no
     * kind check and expects the kind 1 pair.
     */
    @Override
    public void onFileReady(File file) {
        Downloader.Worker slave = (Downloader.Worker) this.first;
        DownloadRequest requestInfo = (DownloadRequest) this.second;
        slave.request = requestInfo;
        slave.file = file;
        Runnable runnable = slave.callback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Starts the event tracker for the stored app id only when the fetched settings flag and the
     * feature gate both report enabled; null settings count as disabled. Each guarded block is
     * skipped while its class is flagged as crashing, and any Throwable goes to the crash shield
     * for that class instead of propagating.
     */
    public void startIfEnabled() {
        FetchedSettings settings = (FetchedSettings) this.first;
        String appId = (String) this.second;
        if (!CrashShieldHandler.isObjectCrashing(AppEventTracker.class)) {
            try {
                boolean gateEnabled = false;
                boolean settingsEnabled = settings != null && settings.featureEnabled;
                FeatureGate gate = FeatureGate.INSTANCE;
                // The gate has its own guard, so a failure while initializing or reading it is
                // attributed to FeatureGate. Such a failure leaves gateEnabled false, which keeps
                // the tracker from starting.
                if (!CrashShieldHandler.isObjectCrashing(FeatureGate.class)) {
                    try {
                        // initialize runs before the store is read, on every call that gets past
                        // the guard.
                        gate.initialize();
                        gateEnabled = FeatureGate.store.isEnabled();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, FeatureGate.class);
                    }
                }
                if (settingsEnabled && gateEnabled) {
                    AppEventTracker.INSTANCE.start(appId);
                }
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, AppEventTracker.class);
            }
        }
    }

    /**
     * Upload bookkeeping run as a critical section. Kind 3 marks the waiting events as
     * successfully sent; every other kind treats second as a map from a String key to an Integer
     * count. The method always returns null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 3:
                Uploader activeTask = (Uploader) this.first;
                Iterable waiting = (Iterable) this.second;
                activeTask.eventStore.recordSuccess(waiting);
                break;
            default:
                Uploader activeTask2 = (Uploader) this.first;
                Map errorPayload = (Map) this.second;
                // Each entry records its count as dropped under the invalid-payload reason, with
                // the entry's key passed alongside; an empty map records nothing.
                for (Map.Entry taskEntry : (Set<Map.Entry>) errorPayload.entrySet()) {
                    activeTask2.metricsStore.recordDropped(((Integer) taskEntry.getValue()).intValue(),
                            DroppedEvent.Reason.INVALID_PAYLOD, (String) taskEntry.getKey());
                }
                break;
        }
        return null;
    }

    /**
     * Fans one event out to two listeners, first then second; if the first throws, the second is
     * not reached. This path expects the kind 18 pair.
     */
    @Override
    public void onEvent(Event event) {
        EventDispatcher.Listener firstListener = (EventDispatcher.Listener) this.first;
        EventDispatcher.Listener secondListener = (EventDispatcher.Listener) this.second;
        firstListener.onEvent(event);
        secondListener.onEvent(event);
    }

    /**
     * Runs once a listener iteration ends. It wraps the accumulated flags and the collector's
     * event-time table into one Events object and delivers it with the stored player. Expects the
     * kind 5 pair.
     */
    @Override
    public void onIterationFinished(Object o, FlagSet flags) {
        AnalyticsCollector collector = (AnalyticsCollector) this.first;
        Player player = (Player) this.second;
        ((AnalyticsListener) o).onEvents(player, new AnalyticsListener.Events(flags, collector.eventTimes));
    }

    /**
     * Delivers one analytics callback to listener o, passing the stored event time as the first
     * argument. Each case casts second to the payload type its constructor stored. The default
     * branch casts to VideoSize, so it is the kind 15 path.
     */
    @Override
    public void invoke(Object o) {
        switch (this.kind) {
            case 6: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                PlaybackParameters playbackParameters = (PlaybackParameters) this.second;
                ((AnalyticsListener) o).onPlaybackParametersChanged(eventTime, playbackParameters);
                return;
            }
            case 7: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                PlaybackException error = (PlaybackException) this.second;
                ((AnalyticsListener) o).onPlayerError(eventTime, error);
                return;
            }
            case 8: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                MediaMetadata mediaMetadata = (MediaMetadata) this.second;
                ((AnalyticsListener) o).onMediaMetadataChanged(eventTime, mediaMetadata);
                return;
            }
            case 9: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                AudioAttributes audioAttributes = (AudioAttributes) this.second;
                ((AnalyticsListener) o).onAudioAttributesChanged(eventTime, audioAttributes);
                return;
            }
            case 10: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                DeviceInfo deviceInfo = (DeviceInfo) this.second;
                ((AnalyticsListener) o).onDeviceInfoChanged(eventTime, deviceInfo);
                return;
            }
            case 11: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                List items = (List) this.second;
                ((AnalyticsListener) o).onCues(eventTime, items);
                return;
            }
            case 12: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                Player.Commands commands = (Player.Commands) this.second;
                ((AnalyticsListener) o).onAvailableCommandsChanged(eventTime, commands);
                return;
            }
            case 13: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                Metadata metadata = (Metadata) this.second;
                ((AnalyticsListener) o).onMetadata(eventTime, metadata);
                return;
            }
            case 14: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                TrackSelectionParameters parameters = (TrackSelectionParameters) this.second;
                ((AnalyticsListener) o).onTrackSelectionParametersChanged(eventTime, parameters);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                AnalyticsListener listener = (AnalyticsListener) o;
                listener.onVideoSizeChanged(eventTime, videoSize);
                // Right after the size callback, the same listener also gets the size split into
                // width, height, unapplied rotation and pixel aspect ratio, with the same event
                // time.
                listener.onVideoDimensionsChanged(eventTime, videoSize.width, videoSize.height,
                        videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
            }
        }
    }

    /**
     * Finishes the stored intent once the task completes, whether it succeeded or failed, because
     * the task is never inspected. Expects the kind 20 pair.
     */
    @Override
    public void onComplete(Task t) {
        ((IntentProcessor) this.first).finishIntent(
                (Intent) this.second);
    }

    /**
     * When the dialog closes, the stored discount bean is posted to the main view model's
     * newUserDiscount holder via postValue. Expects the kind 24 pair.
     */
    @Override
    public void onDismiss() {
        MainActivity mainActivity = (MainActivity) this.first;
        NewUserDiscountBean ti = (NewUserDiscountBean) this.second;
        ((MainViewModel) mainActivity.vm).newUserDiscount.postValue(ti);
    }

    /**
     * Handles an update-info result. Kind 25 uses the main activity, with an update type taken
     * from the server flag. Kind 26 (about-us) and the default, kind 27 (settings), always use
     * type 0 and show a toast when no update applies.
     */
    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 25: {
                UpdateInfoBean updateInfo = (UpdateInfoBean) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                AppUpdateInfo info = (AppUpdateInfo) o;
                try {
                    // A force flag of exactly 1 selects type 1; any other value, such as 0 or 2,
                    // selects type 0.
                    int updateType = updateInfo.getIsForce() == 1 ? 1 : 0;
                    // The availability code must be 2 and the chosen type must be allowed;
                    // otherwise this branch does nothing and shows no message.
                    if (info.updateAvailability == 2 && info.isUpdateTypeAllowed(updateType)) {
                        // 说明可以更新
                        AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                        // With no update manager on the activity, the prompt is skipped without
                        // any message.
                        if (appUpdateManager != null) {
                            AppUpdateOptions.Builder appUpdateOptions =
                                    AppUpdateOptions.newBuilder(
                                            updateType);
                            // Every branch allows asset pack deletion and starts the flow with the
                            // same request code, 777.
                            appUpdateOptions.setAllowAssetPackDeletion(true);
                            appUpdateManager.startUpdateFlowForResult(info, mainActivity, appUpdateOptions.build(), 777);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 26: {
                AboutUsFragment aboutUsFragment = (AboutUsFragment) this.first;
                AppUpdateManager appUpdateManager = (AppUpdateManager) this.second;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
                try {
                    boolean isUpdateAvailable = appUpdateInfo.updateAvailability == 2 && appUpdateInfo.isUpdateTypeAllowed(0);
                    if (isUpdateAvailable) {
                        // The fragment's own activity hosts the update flow, while the manager
                        // comes from the constructor rather than from the activity.
                        AppCompatActivity activity = aboutUsFragment.mActivity;
                        AppUpdateOptions.Builder appUpdateOptions =
                                AppUpdateOptions.newBuilder(
                                        0);
                        appUpdateOptions.setAllowAssetPackDeletion(true);
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions.build(), 777);
                    } else {
                        // When no update applies, the no-update string resource is shown as a
                        // short toast.
                        String str = aboutUsFragment.getString(R.string.setting_version_no_update);
                        aboutUsFragment.showShortToast(str);
                    }
                } catch (Exception e) {
                    Log.e("TaskDispatcher", "Failed to start update flow", e);
                }
                return;
            }
            default: {
                SettingFragment settingFragment = (SettingFragment) this.first;
                AppUpdateManager appUpdateManager2 = (AppUpdateManager) this.second;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
                try {
                    boolean isUpdateAvailable = appUpdateInfo.updateAvailability == 2 && appUpdateInfo.isUpdateTypeAllowed(0);
                    if (isUpdateAvailable) {
                        // Same flow as the about-us branch, but hosted by the settings fragment's
                        // activity.
                        AppCompatActivity activity = settingFragment.mActivity;
                        AppUpdateOptions.Builder appUpdateOptions =
                                AppUpdateOptions.newBuilder(
                                        0);
                        appUpdateOptions.setAllowAssetPackDeletion(true);
                        appUpdateManager2.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions.build(), 777);
                    } else {
                        String str = settingFragment.getString(R.string.setting_version_no_update);
                        settingFragment.showShortToast(str);
                    }
                } catch (Exception e) {
                    Log.e("TaskDispatcher", "Failed to start update flow", e);
                }
                return;
            }
        }
    }

    /**
     * Continuation for messaging tasks. Kind 21 may replace the task with a service-binding
     * fallback, and the default branch (kind 22) clears a pending request key. In both branches
     * the returned task is what the chain continues with.
     */
    @Override
    public Object then(Task tap) {
        switch (this.kind) {
            case 21: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                // 402 时改为绑定服务重试
                return PlatformVersion.isAtLeastO() && ((Integer) tap.getResult()).intValue() == 402
                        ? ServiceBinder.bindToService(context, intent)
                        .continueWith(MessagingExecutors.DEFAULT, Continuations.BIND_RESULT)
                        : tap;
            }
            default: {
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
                String key = (String) this.second;
                // The key is removed while holding the deduplicator's monitor, which lets a later
                // request with the same key start a new task. Returning tap passes the original
                // outcome through unchanged.
                synchronized (deduplicator) {
                    deduplicator.pending.remove(key);
                    return tap;
                }
            }
        }
    }

    /**
     * Kind 0 feeds startIfEnabled, which reads these two payloads without checking kind.
     */
    public TaskDispatcher(FetchedSettings first, String second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 pairs a worker with its request for onFileReady.
     */
    public TaskDispatcher(Downloader.Worker first, DownloadRequest second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 20 is read by onComplete.
     */
    public TaskDispatcher(IntentProcessor first, Intent second) {
        kind = 20;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 22 reaches the default branch of then. Like the FetchedSettings overload, it takes a
     * String second argument and is told apart only by the first parameter's type.
     */
    public TaskDispatcher(RequestDeduplicator first, String second) {
        kind = 22;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 21 selects the service-binding branch of then.
     */
    public TaskDispatcher(Context first, Intent second) {
        kind = 21;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 19 is read by onFinished.
     */
    public TaskDispatcher(TaskCompletionSource first, ResultData second) {
        kind = 19;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 25 selects the main-activity branch of onSuccess.
     */
    public TaskDispatcher(UpdateInfoBean first, MainActivity second) {
        kind = 25;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 24 is read by onDismiss.
     */
    public TaskDispatcher(MainActivity first, NewUserDiscountBean second) {
        kind = 24;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 26 selects the about-us branch of onSuccess.
     */
    public TaskDispatcher(AboutUsFragment first, AppUpdateManager second) {
        kind = 26;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27 falls to the default, settings branch of onSuccess.
     */
    public TaskDispatcher(SettingFragment first, AppUpdateManager second) {
        kind = 27;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 16 selects text entries in create; the String is handed to every entry as given.
     */
    public TaskDispatcher(TrackSelector.Parameters first, String second) {
        kind = 16;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 17 takes the video branch of create, where the array is read at the renderer index.
     */
    public TaskDispatcher(TrackSelector.Parameters first, int[] second) {
        kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 records sent events in execute.
     */
    public TaskDispatcher(Uploader first, Iterable second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4 reaches the dropped-event default branch of execute.
     */
    public TaskDispatcher(Uploader first, Map second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * Each EventTime constructor pairs the event time with one payload type, and invoke dispatches
     * on the resulting kind, from 6 through 15.
     */
    public TaskDispatcher(AnalyticsListener.EventTime first, Metadata second) {
        kind = 13;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, VideoSize second) {
        kind = 15;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, TrackSelectionParameters second) {
        kind = 14;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, Player.Commands second) {
        kind = 12;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, MediaMetadata second) {
        kind = 8;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, DeviceInfo second) {
        kind = 10;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, PlaybackException second) {
        kind = 7;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, PlaybackParameters second) {
        kind = 6;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, AudioAttributes second) {
        kind = 9;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(AnalyticsListener.EventTime first, List second) {
        kind = 11;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 5 is read by onIterationFinished.
     */
    public TaskDispatcher(AnalyticsCollector first, Player second) {
        kind = 5;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(MessageHandler first, MessageRequest.Callback second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 18 fans events out in onEvent, calling the listener passed first before the one passed
     * second.
     */
    public TaskDispatcher(EventDispatcher.Listener first, EventDispatcher.Listener second) {
        kind = 18;
        this.first = first;
        this.second = second;
    }
}
