/*
 * Receives one value from an Rx stream and hands it to its owner, which the constructor picks.
 * Kind 0 stores the incoming Disposable in a NewUserDiscountDialog's timer field. Kind 1 passes a
 * String response to SplashViewModel.saveTokenFromResponse.
 */
package app.dialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import splash.SplashViewModel;

import ui.statusbar.Intrinsics;

public final class SwitchConsumer implements Consumer {

    public final int kind;
    public final Object owner;

    //0 keeps the subscription on the discount dialog
    //1 passes the response to the splash view model
    @Override
    public final void accept(Object disposable) {
        // Any kind other than 0 is treated as the splash case. The casts throw ClassCastException
        // if the value does not match the kind.
        switch (kind) {
            case 0:
                NewUserDiscountDialog dailyDiscountDialog = (NewUserDiscountDialog) owner;
                Disposable disposable1 = (Disposable) disposable;
                int initialFlag = NewUserDiscountDialog.initialFlag;
                Intrinsics.isMainPage(dailyDiscountDialog, "this$0");
                Intrinsics.isMainPage(disposable1, "disposable");
                // Overwrites any Disposable already held in timer.
                dailyDiscountDialog.timer = disposable1;
                return;
            default:
                SplashViewModel splashScreenViewModel = (SplashViewModel) owner;
                String string = (String) disposable;
                Intrinsics.isMainPage(splashScreenViewModel, "this$0");
                Intrinsics.isMonth(string, "response");
                splashScreenViewModel.saveTokenFromResponse(string);
                return;
        }
    }


    public SwitchConsumer(SplashViewModel splashScreenViewModel) {
        this.kind = 1;
        this.owner = splashScreenViewModel;
    }

    public SwitchConsumer(NewUserDiscountDialog NewUserDiscountDialog) {
        this.kind = 0;
        this.owner = NewUserDiscountDialog;
    }
}
