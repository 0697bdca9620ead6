/*
 * Handles the recommendation request sent when a dialog closes after a successful check-in. A
 * non-empty list is shown as a RecommendDialog when MainActivity is on top, and is otherwise
 * stored on the App for later. An error is reported to the dialog's callback as false, and a
 * non-empty result as true.
 */
package app.checkin

import activity.ActivityUtils
import android.os.Bundle
import com.garrivio.novelenders.App
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.ui.librarys.EditModeListener
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.utils.AppContext
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

//推荐小说Observer

// 这段代码是一个名为RecommendObserver的类，它继承了HttpObserver，用于观察网络请求的结果。
// 它的构造函数接收一个CheckInDialog对象作为参数。

// 该类中重写了HttpObserver中的方法，主要是：
// onError和onRequestSuccess。

// 当请求出现错误时，onError方法会被调用，它会调用CheckInDialog的EditModeListener接口的onEditModeChanged方法，
// 并将参数设置为false。

// 当请求成功时，onRequestSuccess方法会被调用，它会将返回的数据转换为List<DiscoverBean>类型，
// 并在协程中启动一个GlobalScope.launch，获取当前活动的Activity对象，如果是MainActivity，
// 则创建一个RecommendDialog对象并传入数据，否则保存数据。最后，
// 如果CheckInDialog的EditModeListener接口不为空，则将参数设置为true。

class RecommendObserver(
    val dialog: CheckInDialog
) : HttpObserver<Any?>() {

    /**
     * The subscription is not added to any view model, so nothing here cancels it.
     */
    override fun addDispose(disposable: Disposable) {}

    override fun onError(e: Throwable) {
        super.onError(e)
        dialog.callback?.let {
            (it as EditModeListener).onEditModeChanged(false)
        }
    }

    override fun onRequestSuccess(o: Any?) {
        val discoverBean = o as List<DiscoverBean>
        // An empty list does nothing at all, not even a callback call.
        if (discoverBean.isNotEmpty()) {
            // The UI work runs on the main thread. A top activity that is not a BaseActivity
            // throws on the cast, and the catch only prints the stack trace.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val activity = ActivityUtils.getTopActivity() as BaseActivity<*, *>
                    if (activity is MainActivity) {
                        val dialog: RecommendDialog = RecommendDialog()
                        dialog.arguments = Bundle().apply {
                            putParcelableArrayList("recommend_data", discoverBean as ArrayList<DiscoverBean>)
                        }
                        dialog.show(activity.supportFragmentManager, "recommend")
                    } else {
                        //不在首页时先保存推荐数据
                        (AppContext.getApplication() as App).discoverList = discoverBean
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This runs right after launch returns, so the callback hears true before the
            // coroutine has shown or stored anything.
            dialog.callback?.let {
                (it as EditModeListener).onEditModeChanged(true)
            }
        }
    }

}
