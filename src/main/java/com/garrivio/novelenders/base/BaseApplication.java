package com.garrivio.novelenders.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garrivio.novelenders.utils.AppContext;

/**
 * The application base: it makes the application known to AppContext first thing in onCreate,
 * and owns the store of the view models that live as long as the app (the app-scoped ones the
 * screens share).
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {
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
}
