/*
 * When run, this Action calls the dismiss-dialog event on the shelf view model's UI event object,
 * nothing else.
 */
package app.checkin;

import io.reactivex.rxjava3.functions.Action;

public class DismissDialogOnFinishAction implements Action {
    public final ShelfViewModel presenter;

    public DismissDialogOnFinishAction(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Throwable {
        presenter.getUC().getDismissDialogEvent().call();
    }
}
