package appcore;

import android.content.Context;
import android.net.Uri;

import app.viewmodel.AppViewModel;
import attribution.OnDeeplinkResponseListener;

/**
 * Takes a deep link the attribution brought and posts it to the app view model, where the main
 * screen opens it; the attribution client is told not to open it itself.
 */
public final class DeeplinkHandler implements OnDeeplinkResponseListener {
    public final Context context;
    public final AppViewModel viewModel;

    public DeeplinkHandler(Context context, AppViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        viewModel.noticeEvent.postValue(deeplink);
        return false;
    }
}
