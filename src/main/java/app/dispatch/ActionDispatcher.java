package app.dispatch;

import com.adjust.sdk.AdjustAttribution;

import app.viewmodel.AppViewModel;
import attribution.OnAttributionChangedListener;

/**
 * One small callback class serving several targets; the constructor used fixes {@link #type}, and
 * each callback casts {@link #target} to match. Type 0: passes the install's attribution, once
 * known, to the app view model.
 */
public final class ActionDispatcher implements OnAttributionChangedListener {
    public final int type;
    public final Object target;

    public ActionDispatcher(AppViewModel viewModel) {
        this.type = 0;
        this.target = viewModel;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        ((AppViewModel) target).userInfoEvent.postValue(attribution);
    }
}
