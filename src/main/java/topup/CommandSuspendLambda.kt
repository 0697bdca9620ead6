/*
 * Emits the banner carried by a BannerClickEvent into TopupViewModel's eventConsumer from a
 * suspend context.
 */
package topup

import command.BannerClickEvent

class CommandSuspendLambda(
    private val viewModel: TopupViewModel,
    private val flow: BannerClickEvent
) {
    suspend fun invokeSuspend() {
        viewModel.eventConsumer.emit(flow.banner)
    }
}
