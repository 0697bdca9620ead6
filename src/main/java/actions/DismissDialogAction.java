package actions;

import com.garrivio.novelenders.base.BaseViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * RxJava action run when a pay-page request ends (success or error): it fires the view model's
 * dismiss-dialog event so the loading dialog goes away.
 */
public final class DismissDialogAction implements Action {
    private final BaseViewModel viewModel;

    public DismissDialogAction(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.getUC().getDismissDialogEvent().call();
    }
}
