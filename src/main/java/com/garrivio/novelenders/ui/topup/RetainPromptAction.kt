/*
 * When invoked, fires the top-up view model's retainCheck event once.
 */
package com.garrivio.novelenders.ui.topup

class RetainPromptAction(private val activity: TopupActivity) : () -> Unit {

    override fun invoke() {
        activity.vm.retainCheck.call()
    }
}
