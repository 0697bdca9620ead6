/*
 * Holds the executors and item-diff callback that configure a list differ. The Builder keeps a
 * diff callback and an optional executor, and its companion holds a lock and an executor slot
 * shared by all builders.
 */
package app.list

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig<T>(
    executor: Executor?, val backgroundThreadExecutor: Executor, val diffCallback: DiffUtil.ItemCallback<T>
) {
    // the executor argument is not kept, so this always stays null
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val backgroundExecutor: Executor? = null


    class Builder<T>(val diffCallback: DiffUtil.ItemCallback<T>) {
        var executor: Executor? = null

        companion object {
            /**
             * The same object is shared by every Builder type argument.
             */
            val sLock = Any()
            var sDiffWorkerExecutor: Executor? = null
        }
    }

}
