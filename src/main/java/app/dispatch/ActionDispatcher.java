package app.dispatch;

import com.adjust.sdk.AdjustAttribution;

import app.viewmodel.AppViewModel;
import attribution.OnAttributionChangedListener;

/** Passes the install's attribution, once known, to the app view model. */
public final class ActionDispatcher implements OnAttributionChangedListener {
    public final Object target;

    public ActionDispatcher(AppViewModel viewModel) {
        this.target = viewModel;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        ((AppViewModel) target).userInfoEvent.postValue(attribution);
    }
}
