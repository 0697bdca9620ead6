/*
 * Measures how long the app stays in the foreground by counting started activities through these
 * lifecycle callbacks, which all share the public fields below. A start with no activity counted,
 * or one before any resume has seen an interactive screen, stamps startTime. When the last
 * activity stops for a reason other than a configuration change, the session length and its start,
 * both in seconds, are passed as input data to a one-time ActiveTimeWork request.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.garrivio.novelenders.work.ActiveTimeWork;

public class ActiveTimeTracker implements Application.ActivityLifecycleCallbacks {

  public int startedCount = 0;
  public boolean changingConfig = false;
  public boolean isInteractive = false;

  public long startTime = 0L;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
    Log.d("ActivityRecordCycle", activity.getClass().getSimpleName() + " Paused");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Log.d("ActivityRecordCycle", activity.getClass().getSimpleName() + " Resumed");
    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
    // isInteractive is only ever set true here and is reset when the count reaches zero.
    if (powerManager.isInteractive()) {
      isInteractive = true;
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // With no interactive resume seen yet, each start restamps startTime, so the session begins at
    // the latest start.
    if (startedCount == 0 || !isInteractive) {
      startTime = System.currentTimeMillis();
    }
    // A configuration change stops and restarts the activity; the stop skipped its decrement, so
    // this start skips the increment and startedCount stays the same.
    if (changingConfig) {
      changingConfig = false;
    } else {
      startedCount++;
    }
  }


  @Override
  public void onActivityStopped(Activity activity) {
    Log.d("ActivityRecordCycle", activity.getClass().getSimpleName() + " Stopped");
    if (activity.isChangingConfigurations()) {
      changingConfig = true;
    } else {
      --startedCount;
      if (startedCount == 0) {
        isInteractive = false;
        long endTime = System.currentTimeMillis();
        long startActiveTime = startTime / 1000L;//秒为单位
        // Example: startTime 10000 ms and endTime 75500 ms give t = 65 and startActiveTime = 10.
        long t = (endTime - startTime) / 1000L;
        Log.d(ActiveTimeTracker.class.getSimpleName(), "recordActive work start");
        WorkRequest request = new OneTimeWorkRequest.Builder(ActiveTimeWork.class)
            .setInputData(
                new Data.Builder()
                    .putLong("time", t)
                    .putLong("startTime", startActiveTime)
                    .build()
            )
            .build();
        WorkManager.getInstance(activity).enqueue(request);
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }


}
