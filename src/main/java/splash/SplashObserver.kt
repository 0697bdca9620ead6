package splash

import androidx.lifecycle.Observer
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.IpCheckResult
import com.garrivio.novelenders.ui.splash.SplashActivity
import com.garrivio.novelenders.utils.ToastUtils

/**
 * kind 0 watches the splash countdown and leaves for the main screen once it has run out; kind 1
 * takes the IP check's result: a passed check goes on to the splash ad, a failed one shows why.
 */
class SplashObserver<T>(val activity: SplashActivity, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val seconds = value as Int?
                if (seconds != null && seconds <= 0) {
                    activity.gotoMain(null)
                }
            }
            else -> {
                val result = value as IpCheckResult? ?: return
                if (result.success) {
                    ApiServices.getInstance().getAd().subscribe(SplashAdObserver(activity.vm))
                } else if (result.error != null) {
                    ToastUtils.show(result.error.toString())
                } else {
                    ToastUtils.show(if (result.message.isNullOrEmpty()) "code ${result.code}" else result.message)
                }
            }
        }
    }
}
