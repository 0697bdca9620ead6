/*
 * A single Action class that does one of four jobs, chosen by the constructor that built it. Each
 * constructor fixes type and target together, and run casts target back to that class before
 * acting on it. Type 0 hides shelf loading, type 1 dismisses a reader dialog, type 2 ends the
 * splash screen and sends a tracking event, and type 3 calls a supplier.
 */
package app.checkin;

import app.function.Supplier;
import app.tracking.Event;
import attribution.AttributionInstance;

import com.garrivio.novelenders.ui.read.ReadChapterViewModel;

import io.reactivex.rxjava3.functions.Action;

import splash.SplashViewModel;

public final class SwitchAction implements Action {
    public final int type;
    public final Object target;
    @Override
    public final void run() {
        // The constructors are the only place type and target are set, and they set them together,
        // so each cast below matches the stored object.
        switch (type){
            // Type 0 posts false to the shelf's showLoading LiveData.
            case 0:
                ((ShelfViewModel)target).showLoading.postValue(Boolean.FALSE);
                break;
            case 1:
                ((ReadChapterViewModel)target).getUC().getDismissDialogEvent().call();
                break;
            // Type 2 fires the splash exit event first, then sends the tracking event only when
            // the tracker reports it is enabled.
            case 2: {
                SplashViewModel splashViewModel = (SplashViewModel) this.target;
                splashViewModel.exitEvent.call();
                Event event = new Event("7kf9b3");
                AttributionInstance tracker = com.adjust.sdk.ILIilLLlIi1L_2.ILLllIiili();
                if (tracker.isEnabled()) {
                    tracker.handler.trackEvent(event);
                }
                break;
            }
            // Only type 3 reaches the default branch, which calls the supplier and ignores its
            // result.
            default:
                Supplier loadingDismiss = (Supplier) target;
                loadingDismiss.supply();
                break;
        }
    }

    public SwitchAction(ShelfViewModel shelfViewModel) {
        this.type = 0;
        this.target = shelfViewModel;
    }

    public SwitchAction(ReadChapterViewModel readChapterViewModel) {
        this.type = 1;
        this.target = readChapterViewModel;
    }

    public SwitchAction(SplashViewModel splashViewModel) {
        this.type = 2;
        this.target = splashViewModel;
    }

    public SwitchAction(Supplier supplier) {
        this.type = 3;
        this.target = supplier;
    }
}
