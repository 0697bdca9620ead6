package com.garrivio.novelenders.work;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garrivio.novelenders.api.ApiServices;

/**
 * Sends one stretch of time the app was in use: when it began ("startTime", seconds since the
 * epoch) and how long it lasted ("time", seconds). A failed send is retried by WorkManager.
 */
public class ActiveTimeWork extends Worker {
    public ActiveTimeWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        long time = getInputData().getLong("time", 0L);
        long startTime = getInputData().getLong("startTime", 0L);
        try {
            ApiServices.getInstance().activeTime(startTime, time).blockingGet();
            return Result.success();
        } catch (RuntimeException e) {
            Log.w("ActiveTimeWork", "recordActive failed", e);
            return Result.retry();
        }
    }
}
