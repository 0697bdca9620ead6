package splash

import com.garrivio.novelenders.api.ApiServices

import app.checkin.SwitchAction

import io.reactivex.observers.DisposableSingleObserver

class GuestLoginObserver(val viewModel: SplashViewModel) : DisposableSingleObserver<String>() {
    override fun onSuccess(t: String) {
        // SwitchAction runs once the guest login terminates, on success or failure.
        ApiServices.getInstance().guestLogin()
            .doFinally(SwitchAction(viewModel))
            .subscribe(TokenObserver(viewModel))
    }

    override fun onError(e: Throwable) {

    }
}
