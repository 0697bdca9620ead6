package app.dispatch3;

import android.content.Intent;

import app.listeners2.ResultLauncher;
import app.results.ActivityResultDispatcher;

import ui.statusbar.Intrinsics;

/**
 * Passes each activity result on to service, together with the callback given at construction.
 */
public final class ResultForwarder implements ActivityResultDispatcher.ResultListener {

    public final ResultHandler service;
    public final ResultLauncher callback;

    public ResultForwarder(ResultHandler service, ResultLauncher callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final boolean onActivityResult(int requestCode, Intent data) {
        ResultHandler service = this.service;
        ResultLauncher callback = this.callback;

        Intrinsics.checkNotNullParameter(service, "this$0");
        service.handleResult(requestCode, data, callback);
        // Every request code is reported as handled.
        return true;
    }
}
