package app.booking.ui

import kotlinx.coroutines.CoroutineScope

/**
 * After a connectivity answer (PermissionResultLambda), as onResume does after its check: the top
 * bar actions when connected, else the no-connection view.
 */
class ObserveAccessCoroutine(
    private val connected: Boolean,
    private val fragment: BookingListFragment3
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (connected) {
            fragment.showTopBarActions(true)
        } else {
            fragment.showNoConnection()
        }
    }
}
