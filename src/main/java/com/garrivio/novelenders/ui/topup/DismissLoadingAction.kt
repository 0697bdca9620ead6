package com.garrivio.novelenders.ui.topup

import kotlin.jvm.internal.Lambda

/**
 * Hides the loading dialog of [activity] when invoked.
 */
class DismissLoadingAction(val activity: TopupActivity) : Lambda<Unit>(0), () -> Unit {
    /**
     * Zero arguments, matching the arity 0 passed to Lambda.
     */
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
