/*
 * Suspend step that posts true on TopupViewModel's retainEvent.
 */
package topup

class TrackerCommandSuspendLambda(
    private val viewModel: TopupViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.retainEvent.postValue(true)
    }
}
