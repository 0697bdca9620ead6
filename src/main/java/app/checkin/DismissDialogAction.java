/*
 * An RxJava Action that, when run, fires the dismiss-dialog event held by the shelf view model's
 * UI event object.
 */
package app.checkin;

import io.reactivex.rxjava3.functions.Action;

public class DismissDialogAction implements Action {
    public final ShelfViewModel presenter;

    public DismissDialogAction(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Throwable {
        presenter.getUC().getDismissDialogEvent().call();
    }
}
