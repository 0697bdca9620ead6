/*
 * Opens the top-up screen through the welfare screen's topupLauncher, so the top-up result is
 * delivered to the callback registered with that launcher.
 */
package com.garrivio.novelenders.ui.welfare;

import android.content.Intent;
import android.view.View;

import com.garrivio.novelenders.ui.topup.TopupActivity;

public class TopupClickListener implements View.OnClickListener {
    public final WelfareCenterActivity activity;

    public TopupClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, TopupActivity.class);
        this.activity.topupLauncher.launch(intent);
    }
}
