package app.webview;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * Opens ProfileActivity each time the observed value changes, ignoring the value. It launches
 * through the activity's resultLauncher so the outcome comes back to the callback registered with
 * that launcher.
 */
public class ProfileLaunchObserver implements Observer {
    public final WebViewActivity activity;

    public ProfileLaunchObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("check_login", true);
        activity.resultLauncher.launch(intent);
    }
}
