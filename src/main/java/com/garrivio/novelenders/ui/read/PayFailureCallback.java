package com.garrivio.novelenders.ui.read;

import android.content.Intent;

import com.garrivio.novelenders.ui.profile.ProfileActivity;

import kotlin.jvm.functions.Function0;

/**
 * The purchase could not start because no user is signed in: the login screen opens in its
 * check-login mode, and its result comes back to the reader.
 */
public class PayFailureCallback implements Function0 {
    public final ReadActivity activity;

    public PayFailureCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("check_login", true);
        activity.resultLauncher.launch(intent);
        return null;
    }
}
