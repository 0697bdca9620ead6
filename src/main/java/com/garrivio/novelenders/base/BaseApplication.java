package com.garrivio.novelenders.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.Configuration;

import com.garrivio.novelenders.utils.AppContext;

/**
 * The application base: it makes the application known to AppContext first thing in onCreate,
 * and owns the store of the view models that live as long as the app (the app-scoped ones the
 * screens share). WorkManager starts on first use with its default configuration (the active-time
 * record sent when the app goes to the background runs through it).
 */
public class BaseApplication extends Application implements ViewModelStoreOwner, Configuration.Provider {
    private ViewModelStore viewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
