package splash

import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.ApiStepFunction
import com.garrivio.novelenders.pojo.SplashAdBean
import com.garrivio.novelenders.pojo.User

import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class GuestLoginObserver(val viewModel: SplashViewModel) : DisposableSingleObserver<String>() {
    override fun onSuccess(t: String) {
        // The token is saved and the user fetched and cached before the splash ad, which then
        // moves on to the main screen; any failure skips the ad to it.
        ApiServices.getInstance().guestLogin()
            .flatMap(ApiStepFunction.SAVE_TOKEN_USER_INFO as Function<String, Single<User>>)
            .flatMap(ApiStepFunction.SAVE_CACHE_AD as Function<User, Single<SplashAdBean>>)
            .subscribe(SplashAdObserver(viewModel))
    }

    override fun onError(e: Throwable) {

    }
}
