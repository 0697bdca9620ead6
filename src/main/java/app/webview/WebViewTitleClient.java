package app.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * Shows each page title the WebView reports as the toolbar subtitle of WebViewActivity.
 */
public class WebViewTitleClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title leaves the previous subtitle in place.
        if (title != null) {
            activity.getBinding().toolbarBinding.subtitleLabel.setText(title);
        }
    }
}
