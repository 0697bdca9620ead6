/*
 * Supplies the account page's user data. loadUserInfo first publishes any disk-cached User and
 * then requests fresh user info. On success it replaces userState, saves the result to disk, and
 * records the user's id with the crash reporter. Only a changed id is stored and persisted.
 */
package app.mine

import androidx.lifecycle.MutableLiveData
import app.livedata.LiveDataFactory
import app.listeners2.PersistUserIdTask
import app.metadata.MetadataStrings
import crash.CrashReporter
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.User
import io.reactivex.rxjava3.disposables.Disposable

class MineViewModel : BaseViewModel() {
    val userState: MutableLiveData<User> = LiveDataFactory.create(User())
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val toastEvent = SingleLiveEvent<Boolean>()

    fun loadUserInfo() {
        // Reading the cache may throw. The network request below still runs in that case.
        try {
            val diskCache: User? = User.getDiskCache()

            if (diskCache != null) {
                // setValue requires the main thread, which holds when this is called from
                // onResume.
                userState.setValue(diskCache)
            }
        } catch (e: Exception) {
            // a missing or unreadable disk cache is ignored
        }


        val httpObserver: HttpObserver<User?> =
            object : HttpObserver<User?>() {


                override fun addDispose(d: Disposable) {
                    // The subscription is handed to addSubscribe.
                    addSubscribe(d)
                }

                override fun onRequestSuccess(user: User?) {
                    if (user != null) {
                        // setValue is only valid if this callback arrives on the main thread.
                        userState.setValue(user)
                        User.saveDiskCache(user)
                        val tracker = CrashReporter.getInstance()
                        val userId = user.id.toString()
                        val metadata = tracker.core.controller.userMetadata
                        // The id is passed through MetadataStrings.sanitize with a limit of 1024
                        // before it is compared.
                        val sanitizedId = MetadataStrings.sanitize(userId, 1024)
                        // the id is only stored and written out when it changed
                        synchronized(metadata.userId) {
                            // The comparison and the set happen under one lock on userId, so
                            // concurrent writers cannot interleave between them.
                            val current = metadata.userId.reference
                            if (sanitizedId == current) {
                                // Returning here leaves onRequestSuccess and skips the persist
                                // task, because the stored id is unchanged.
                                return
                            }
                            metadata.userId.set(sanitizedId, true)
                        }
                        // Persisting runs on the metadata's background worker, after the lock has
                        // been released.
                        metadata.backgroundWorker.submit(PersistUserIdTask(metadata))
                    }
                }
            }
        val getUserInfo = ApiServices.getInstance().getUserInfo()

        // The request starts only when httpObserver subscribes, and its callbacks arrive through
        // httpObserver.
        getUserInfo.subscribe(httpObserver)
    }


}
