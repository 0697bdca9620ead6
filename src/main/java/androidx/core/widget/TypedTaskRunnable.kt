/*
 * Runs one of fourteen deferred actions, picked by the type of object it was built with: hiding a
 * view, quitting a thread, disposing a subscription, trimming a file cache, saving a string set
 * and so on. Each public constructor fixes an integer code for its target type. run switches on
 * that code and casts target back to the matching class. The primary constructor is private, so
 * the code and the target's class always agree and no cast in run can fail.
 */
package androidx.core.widget

import android.content.ClipboardManager
import android.content.Context
import android.os.HandlerThread
import android.util.Log
import cacheutil.CacheFileFilter
import cacheutil.CacheLogger
import app.callback.EpisodePopup
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.ui.main.MainActivity
import app.ui.common.ControlsOverlay
import app.dispatch3.DispatchTask
import errors.ErrorReporter
import io.reactivex.rxjava3.disposables.Disposable
import listeners.CacheType
import app.notification.AppPrefs
import app.main.observers.WebLinkAttrObserver
import prefstore.StringSetStore
import worker.DispatchWorker
import java.util.Objects
import java.util.PriorityQueue

class TypedTaskRunnable private constructor(val type: Int, val target: Any) : Runnable {

    /**
     * The code, not the runtime class, picks the branch; for example, a HandlerThread gets 4 and
     * is quit, while a Disposable gets 13 and falls through to the else branch.
     */
    constructor(target: EpisodePopup): this(12, target)
    constructor(target: Disposable): this(13, target)
    constructor(target: ContentLoadingProgressBar): this(0, target)
    constructor(target: PlayerControlView): this(5, target)
    constructor(target: SphericalGLSurfaceView): this(7, target)
    constructor(target: MainActivity): this(11, target)
    constructor(target: HandlerThread): this(4, target)
    constructor(target: ControlsOverlay): this(6, target)
    constructor(target: StringSetStore): this(9, target)
    constructor(target: BaseFragment<*, *>): this(10, target)
    constructor(target: com.facebook.internal.ILIilLLlIi1L_2): this(2, target)
    constructor(target: com.google.firebase.installations.iiL1lLIil1L1_2): this(8, target)
    constructor(target: DispatchWorker): this(3, target)
    constructor(target: DispatchTask): this(1, target)

    override fun run() {
        when(type) {
            0 -> (target as ContentLoadingProgressBar).hide()
            1 -> {
                val task = target as DispatchTask
                // A suppressed DispatchTask class makes this a no-op, and the task is not run at
                // all.
                if (ErrorReporter.isSuppressed(DispatchTask::class.java)) return
                try {
                    task.run()
                } catch (throwable: Throwable) {
                    ErrorReporter.report(throwable, DispatchTask::class.java)
                }
            }
            2 -> {
                val cache = target as com.facebook.internal.ILIilLLlIi1L_2
                val behavior = CacheType.CACHE
                // The flag on the cache is cleared under the cache's lock before trimming starts;
                // the same lock later guards the signal.
                val lock = cache.IILlLlLL
                lock.lock()
                try {
                    cache.ILIilLLlIi1L = false
                } finally {
                    lock.unlock()
                }
                try {
                    CacheLogger.Companion.log(behavior, "ILIilLLlIi1L", "trim started")
                    val queue = PriorityQueue<com.facebook.internal.ILIilLLlIi1L_2.IILlLlLL_2>()
                    // When listFiles returns null, size and count stay 0, so the loop below
                    // returns on its first check without deleting anything.
                    val files = cache.ILLllIiili.listFiles(CacheFileFilter.INSTANCE)
                    var size = 0L
                    var count: Long
                    if (files != null) {
                        count = 0L
                        for (file in files) {
                            val modifiedFile = com.facebook.internal.ILIilLLlIi1L_2.IILlLlLL_2(file)
                            queue.add(modifiedFile)
                            CacheLogger.Companion.log(behavior, "ILIilLLlIi1L",
                                "  trim considering time=" + modifiedFile.iiIlIIIlII1L + " name="
                                        + modifiedFile.Ii1ilIIl1ll.name)
                            size += file.length()
                            count += 1L
                        }
                    } else {
                        count = 0L
                    }
                    // Delete the oldest files until both size and count are within the limits
                    while (true) {
                        Objects.requireNonNull(cache.iII1lliI1LL1)
                        // Trimming stops only once the total is at most 1048576 bytes and the
                        // count is at most 1024; for example, 1500 files of 800000 bytes in total
                        // pass the size check, so 476 files are removed.
                        if (size <= 1048576) {
                            Objects.requireNonNull(cache.iII1lliI1LL1)
                            if (count <= 1024) {
                                return
                            }
                        }
                        // Takes the head of the priority queue, as ordered by the queued element
                        // type, and subtracts its length before deleting it.
                        val file = queue.remove().Ii1ilIIl1ll
                        CacheLogger.Companion.log(behavior, "ILIilLLlIi1L", "  trim removing " + file.name)
                        size -= file.length()
                        count += -1L
                        file.delete()
                    }
                } finally {
                    // Runs on every exit, including the early return and any exception, so threads
                    // waiting on this condition are always woken after a trim attempt.
                    val signalLock = cache.IILlLlLL
                    signalLock.lock()
                    try {
                        cache.ILllilIL.signalAll()
                    } finally {
                        signalLock.unlock()
                    }
                }
            }
            3 -> {
                val dispatchWorker = target as DispatchWorker
                dispatchWorker.flush()
            }
            4 -> (target as HandlerThread).quit()
            5 -> {
                val playerControlView = target as PlayerControlView
                playerControlView.hide()
            }
            6 -> (target as ControlsOverlay).player.start()
            7 -> {
                val sphericalView = target as SphericalGLSurfaceView
                val surface = sphericalView.iLllilL
                // Listeners are given the old surface before it is released, while it is still
                // valid.
                if (surface != null) {
                    for (listener in sphericalView.Ii1ilIIl1ll) {
                        listener.iLiiiILLIIil(surface)
                    }
                }
                val texture = sphericalView.I1LiiLiLiL
                texture?.release()
                surface?.release()
                // Both fields are cleared after release, so later code sees no surface or texture,
                // not released ones.
                sphericalView.I1LiiLiLiL = null
                sphericalView.iLllilL = null
            }
            8 -> (target as com.google.firebase.installations.iiL1lLIil1L1_2).iII1lliI1LL1(false)
            9 -> {
                val store = target as StringSetStore
                // The set is locked for the whole write, so other code that synchronizes on items
                // cannot change it while it is being joined.
                synchronized(store.items) {
                    val editor = store.prefs.edit()
                    val key = store.key
                    val builder = StringBuilder()
                    for (s in store.items) {
                        builder.append(s)
                        // Every item is followed by the separator, so the items "a" and "b" with
                        // "," become "a,b,".
                        builder.append(store.separator)
                    }
                    // commit writes the preference synchronously before the lock is released.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            10 -> {
                // The fragment loads its initial data once, after its transition has run.
                val fragment = target as BaseFragment<*, *>
                // The flag makes this branch load data at most once per fragment, however many
                // times it runs.
                if (!fragment.mAnimationLoaded) {
                    fragment.mAnimationLoaded = true
                    fragment.loadInitData()
                }
            }
            11 -> {
                val mainActivity = target as MainActivity
                // When this preference is true, neither the clipboard nor the API is touched.
                if (AppPrefs.get().prefs.getBoolean("prefer_web_attribute", false)) return
                val clipText = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
                // If there is no clip, the safe-call chain yields null and toString turns it into
                // "null". That text fails the match below, so the request sends an empty string.
                val b64Id = clipText.primaryClip?.getItemAt(0)?.coerceToText(mainActivity).toString()
                Log.d("handleWebLinkAttr", "clipboard has txt of length ${b64Id.length}")
                // Only text that starts with "a3c" and ends with "d2s" is forwarded; any other
                // clipboard text is replaced by an empty string.
                val attrStr = if (b64Id.length > 0 && b64Id.startsWith("a3c") && b64Id.endsWith("d2s")) {
                    Log.d("handleWebLinkAttr", "match attr string 【$b64Id】from clipboard")
                    b64Id
                } else {
                    ""
                }
                // The request is made whether or not a match was found, and WebLinkAttrObserver
                // handles the result for this activity.
                ApiServices.getInstance()
                    .webGetLinkAttribution(attrStr)
                    .subscribe(WebLinkAttrObserver(mainActivity))
            }
            12 -> {
                val popup = target as EpisodePopup
                popup.adapter.notifyDataSetChanged()
                // The adapter is refreshed before the position is set.
                popup.runnableSetPosition()
            }
            else -> (target as Disposable).dispose()
        }
    }
}
