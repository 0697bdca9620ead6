/*
 * Asks a native model to classify a string and reports whether the answer is anything other than
 * "none". When ErrorReporter reports that this object is crashing, the check returns false. If the
 * outer block throws, the error goes to ErrorReporter and the result is false.
 */
package app.guard

import prediction.NativeIntegrity
import errors.ErrorReporter

object IntegrityGuard {
    var tampered = false
    var verified = false

    /**
     * Returns false while crashing, true if the prediction is missing or not "none", and false
     * otherwise.
     */
    fun isIntegrityBroken(value: String?): Boolean {
        if (ErrorReporter.isCrashing(this)) {
            return false
        }
        return try {
            // Stays null when the prediction is skipped or fails, which does not count as "none".
            var prediction: String? = null
            if (!ErrorReporter.isCrashing(this)) {
                try {
                    val zeros = FloatArray(30).also { arr ->
                        for (idx in 0..<30) arr[idx] = 0f
                    }
                    val result = NativeIntegrity.predict(
                        NativeIntegrity.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(zeros),
                        arrayOf(value)
                    )
                    // A null first result becomes "none". A thrown error leaves prediction null,
                    // so the check then returns true.
                    prediction = result?.get(0).run { if (this == null) "none" else this }
                } catch (t: Throwable) {
                    ErrorReporter.handleThrowable(t, this)
                }
            }
            "none" != prediction
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(t, this)
            false
        }
    }
}
