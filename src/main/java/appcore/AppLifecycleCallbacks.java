/*
 * Passes every activity lifecycle callback straight to the shared ActivityStack, with the same
 * arguments and nothing else done. The stack therefore sees each activity's creation, start,
 * resume, pause, stop, state save and destruction in the order the framework delivers them.
 */
package appcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.utils.ActivityStack;

/**
 * Keeps the app's list of open activities (ActivityStack, which ActivityUtils reads for the top
 * activity) in step with the activities' lifecycles.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;

    /**
     * These methods run only once an instance is registered with
     * Application.registerActivityLifecycleCallbacks; until then ActivityStack hears of no
     * activity.
     */
    public AppLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // savedInstanceState is handed on as given: it is null for a fresh start and non-null when
        // the activity is recreated.
        ActivityStack.instance.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityStack.instance.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ActivityStack.instance.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityStack.instance.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ActivityStack.instance.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        ActivityStack.instance.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityStack.instance.onActivityDestroyed(activity);
    }
}
