package app.webview;

import android.webkit.DownloadListener;

import com.garrivio.novelenders.ui.web.WebViewActivity;

/**
 * A download started in the web page is handed to the browser.
 */
public class DownloadListenerImpl implements DownloadListener {
    public final WebViewActivity activity;

    public DownloadListenerImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.openUrlInBrowser(url);
    }
}
