/*
 * Holds the check-in dialog's state: the adapter's item feed, today's signed flag, a success flag
 * that is cleared on dismiss, and the streak length, which stays -1 until info loads.
 */
package app.checkin

import androidx.lifecycle.MutableLiveData
import app.livedata.LiveDataFactory
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.CheckinItemBean

class CheckInViewModel : BaseViewModel() {
    val checkinItems = LiveDataFactory.create(AdapterDataEntity<CheckinItemBean>())

    //是否已签到
    val checkedIn = MutableLiveData<Boolean?>()

    //标记签到成功
    val signSuccess = MutableLiveData<Boolean>()

    //连续签到天数
    var continuityDays = -1

}
