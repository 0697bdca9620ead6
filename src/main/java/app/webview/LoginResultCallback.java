package app.webview;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * Activity result handler for WebViewActivity. Only RESULT_OK goes on to createOrder4 with the
 * activity's intent extras, and any other result code does nothing.
 */
public class LoginResultCallback implements ActivityResultCallback {
    public final WebViewActivity activity;

    public LoginResultCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.vm.createOrder4(activity, activity.intentExtras);
        }
    }
}
