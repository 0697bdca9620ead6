package com.garrivio.novelenders.ui.topup

import kotlin.jvm.internal.Lambda

/**
 * Shows the loading dialog of [activity] when invoked.
 */
class ShowLoadingAction(val activity: TopupActivity) : Lambda<Unit>(0), () -> Unit {
    /**
     * Zero arguments, matching the arity 0 passed to Lambda.
     */
    override fun invoke() {
        activity.showLoadingDialog()
    }
}
