package splash

import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.ApiStepFunction
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.pojo.User

import app.checkin.SwitchAction

import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class GuestLoginObserver(val viewModel: SplashViewModel) : DisposableSingleObserver<String>() {
    override fun onSuccess(t: String) {
        // The token is saved and the user fetched and cached before the splash ad; SwitchAction
        // runs once all of it terminates, on success or failure, and moves on to the main screen.
        ApiServices.getInstance().guestLogin()
            .flatMap(ApiStepFunction.SAVE_TOKEN_USER_INFO as Function<String, Single<User>>)
            .flatMap(ApiStepFunction.SAVE_CACHE_AD as Function<User, Single<SplashAdBean>>)
            .doFinally(SwitchAction(viewModel))
            .subscribe(SplashAdObserver(viewModel))
    }

    override fun onError(e: Throwable) {

    }
}
