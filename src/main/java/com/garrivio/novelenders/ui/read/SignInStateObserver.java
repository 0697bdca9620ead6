/*
 * Reads the sign-in state response: it publishes an optional image string to chapterTitle and sets
 * flagLive when the user has not signed in.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import json.CommonResultBean;

public class SignInStateObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public SignInStateObserver(ReadChapterViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        CommonResultBean results = (CommonResultBean) o;
        // The image key is optional and is read only when it exists in the members map.
        if (null != results.members.get("image")) {
            String img = results.get("image").getAsString();
            viewModel.chapterTitle.setValue(img);
        }
        int isSignIn = results.get("is_sign").getAsInt();
        // An is_sign of 0 sets the flag to true; any other number sets it to false.
        viewModel.flagLive.setValue(isSignIn == 0);
    }
}
