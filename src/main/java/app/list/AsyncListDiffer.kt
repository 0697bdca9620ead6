/*
 * Ties a BaseRecyclerAdapter to a differ config. List updates reach the adapter through
 * AdapterListUpdateCallback, so header offsets are applied. Work runs on the config's background
 * executor or, when that is null, on a main-thread executor.
 */
package app.list

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import adapter.BaseRecyclerAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncListDiffer<T> constructor(val adapter: BaseRecyclerAdapter<T, *>, val config: AsyncDifferConfig<T>) {
    val updateCallback: ListUpdateCallback = AdapterListUpdateCallback(adapter)
    val mainThreadExecutor: Executor = MainThreadExecutor()
    var backgroundExecutor: Executor? = null
    /**
     * Copy-on-write lets listeners be iterated while others are added or removed.
     */
    val listeners: MutableList<Any> = CopyOnWriteArrayList()

    init {
        // config.backgroundExecutor is always null, so this always falls through to
        // mainThreadExecutor.
        if (config.backgroundExecutor != null) {
            backgroundExecutor = config.backgroundExecutor
        } else {
            backgroundExecutor = mainThreadExecutor
        }
    }

    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting queues the command on the main looper, so it runs later and never inline in
            // the caller.
            handler.post(command)
        }
    }

}
