package app.checkin;

import io.reactivex.rxjava3.functions.Action;
import splash.SplashViewModel;

/**
 * Runs when a request ends, either way. The constructor used fixes kind: 0 hides the shelf's
 * loading state, 1 tells the splash screen that its login step is over.
 */
public final class DismissAction implements Action {
    public final int kind;
    public final Object target;

    public DismissAction(ShelfViewModel shelfViewModel) {
        this.kind = 0;
        this.target = shelfViewModel;
    }

    public DismissAction(SplashViewModel splashViewModel) {
        this.kind = 1;
        this.target = splashViewModel;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ShelfViewModel) target).showLoading.postValue(Boolean.FALSE);
                break;
            default:
                ((SplashViewModel) target).loadedEvent.call();
                break;
        }
    }
}
