package topup

import banners.BannerClickEvent

class CommandSuspendLambda(
    private val viewModel: TopupViewModel,
    private val flow: BannerClickEvent
) {
    /**
     * Forwards the clicked banner's event to whatever collects eventFlow.
     */
    suspend fun invokeSuspend() {
        viewModel.eventFlow.emit(flow.event)
    }
}
