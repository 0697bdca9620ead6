/*
 * Wraps a TopupViewModel as an RxJava Action whose run fires that view model's dismiss-dialog
 * event. Both switch branches do the same thing, so the variant passed in does not change the
 * behaviour.
 */
package topup;

import com.garrivio.novelenders.base.BaseViewModel;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction implements Action {

    public final int variant;

    public final TopupViewModel viewModel;

    public DismissDialogAction(TopupViewModel topupViewModel, int i) {
        this.variant = i;
        this.viewModel = topupViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Case 0 and the default branch are identical, so every variant value dismisses the
        // dialog.
        switch (this.variant) {
            case 0:
                BaseViewModel baseViewModel = this.viewModel;
                // Throws if the view model is null, before any event is fired.
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.getUC().getDismissDialogEvent().call();
                return;
            default:
                BaseViewModel baseViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(baseViewModel2, "this$0");
                baseViewModel2.getUC().getDismissDialogEvent().call();
                return;
        }
    }
}
