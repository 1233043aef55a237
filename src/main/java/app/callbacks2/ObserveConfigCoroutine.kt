package app.callbacks2

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on a change of connectivity while the event list is resumed: with a connection the invite
 * settings are loaded again, without one only the no-connection state is shown.
 */
class ObserveConfigCoroutine(
    private val enabled: Boolean,
    private val fragment: EventListFragment
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            fragment.observeFacilities()
        } else {
            fragment.showNoConnection()
        }
    }
}
