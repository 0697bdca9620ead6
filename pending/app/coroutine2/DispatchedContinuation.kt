/*
 * Resumes a wrapped continuation in place while its own thread context is installed, and can hold
 * one saved context pair in cachedContext and cachedValue. The constructor adds
 * ResumeMarker.INSTANCE to the context only when it is absent. afterResume first restores and
 * drops any saved pair, then installs the completion's context, resumes, and finally puts the old
 * state back.
 */
package app.coroutine2

import base.ResultRecovery
import continuations.Continuation2
import continuations.ExecutionContext
import scopes.ScopedCoroutine
import scopes.ThreadContextSupport

/**
 * Resumes its continuation in place, swapping the thread context in and out around the call.
 */
class DispatchedContinuation<T>(
    context: ExecutionContext,
    continuation: Continuation2<in T>
) : ScopedCoroutine<T>(
    if (context.get(ResumeMarker.INSTANCE) == null)
        context.plus(ResumeMarker.INSTANCE) else context,
    continuation
) {
    @JvmField
    var cachedValue: Any? = null

    @JvmField
    var cachedContext: ExecutionContext? = null

    /**
     * Clears the saved pair and returns true only when one was held; otherwise it returns false
     * and changes nothing.
     */
    fun releaseReusable(): Boolean {
        val result = cachedContext != null
        if (result) {
            cachedContext = null
            cachedValue = null
        }
        return result
    }

    /**
     * Restores a previously saved thread context, then resumes [continuation] with the
     * recovered [state] while its own context is installed.
     */
    override fun afterResume(state: Any?) {
        val cached = cachedContext
        var undispatchedCompletion: DispatchedContinuation<*>? = null
        if (cached != null) {
            ThreadContextSupport.restoreContext(cached, cachedValue)
            cachedContext = null
            cachedValue = null
        }
        val recovered = ResultRecovery.recoverResult(state, continuation)
        val completion = continuation
        val context = completion.context
        val oldState = ThreadContextSupport.updateContext(context, null)
        if (oldState !== ThreadContextSupport.NO_ELEMENTS) {
            undispatchedCompletion = UndispatchedLookup.updateCompletion(completion, context, oldState)
        }
        try {
            completion.resumeWith(recovered)
        } finally {
            // The old state is restored here unless a looked-up continuation is found holding
            // nothing saved.
            if (undispatchedCompletion == null || undispatchedCompletion.releaseReusable()) {
                ThreadContextSupport.restoreContext(context, oldState)
            }
        }
    }
}
