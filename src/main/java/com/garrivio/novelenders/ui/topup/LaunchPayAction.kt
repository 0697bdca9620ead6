/*
 * Takes an order id and launches MidPayActivity through the top-up screen's payLauncher, passing
 * the held good id and that order id as extras.
 */
package com.garrivio.novelenders.ui.topup

import android.content.Intent
import kotlin.jvm.internal.Ref

class LaunchPayAction(
    private val activity: TopupActivity,
    private val goodId: Ref.ObjectRef<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        val orderId = p1
        Intent(activity, MidPayActivity::class.java).let {
            it.putExtra("goodId", goodId.element)
            it.putExtra("orderId", orderId)
            activity.payLauncher.launch(it)
        }
    }
}
