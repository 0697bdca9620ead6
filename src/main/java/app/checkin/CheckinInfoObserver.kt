/*
 * Turns a check-in info response into view-model state: today's signed flag, the streak length,
 * and the per-day items with their signed marks, published as the adapter's list.
 */
package app.checkin

import androidx.lifecycle.MutableLiveData
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.CheckinBean
import com.garrivio.novelenders.pojo.CheckinItemBean
import io.reactivex.rxjava3.disposables.Disposable

//签到信息Observer

// CheckinInfoObserver.kt 是一个Kotlin文件，该文件定义了一个名为CheckinInfoObserver的类，
// 它是HttpObserver的子类，重写了addDispose和onRequestSuccess方法，并通过构造函数参数CheckInViewModel进行了依赖注入。
//
// addDispose方法添加一个订阅，然后在onRequestSuccess方法中，
// 解析接收到的数据，将数据放入ViewModel的LiveData中，并更新UI状态，最后将数据转换成AdapterDataEntity，设置到ViewModel的checkinItems中。

class CheckinInfoObserver(
    val viewModel: CheckInViewModel
) : HttpObserver<Any?>() {

    override fun addDispose(disposable: Disposable) = viewModel.addSubscribe(disposable)

    override fun onRequestSuccess(o: Any?) {
        // A null response becomes an empty CheckinBean, so the fields read below take its default
        // values.
        val bean: CheckinBean = o as CheckinBean? ?: CheckinBean()

        val signed: Boolean = bean.isSign.get() == 1
        viewModel.continuityDays = bean.continuityNum.get()
        viewModel.checkedIn.value = signed

        bean.sign?.let {
            // Each day gets its position as its index and is marked signed only when that position
            // is below the streak. For example, 7 days with a streak of 3 mark days 0 to 2, and a
            // streak of 0 or -1 marks none.
            for (i in it.indices) {
                it[i].index = i
                it[i].isSign.set(false)
                if (i < viewModel.continuityDays) {
                    it[i].isSign.set(true)
                }
            }
        }

        val checkinItem = AdapterDataEntity<CheckinItemBean>().apply {
            this.data = bean.sign
            this.pageIndex = 1
        }
        viewModel.checkinItems.setValue(checkinItem)
    }
}
