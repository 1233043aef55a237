/*
 * Calls the fragment's observeBroadcast with false as a suspend extension.
 */
package app.attendance.search

private suspend fun EmergencyBroadcastFragment.clearFlagCoroutine() {
    observeBroadcast(false)
}
