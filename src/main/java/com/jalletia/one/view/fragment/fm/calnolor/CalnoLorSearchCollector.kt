/*
 * Shows the fragment's pending error message in a snackbar and clears it afterwards.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

internal class CalnoLorSearchCollector(
    private val fragment: CalnoLorFragment,
    private val createNewVehicleScope: CoroutineScope,
    private val pageActions: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = fragment.errorMessageState.value
        // A null or empty message is skipped, and the launch returns without waiting for the
        // snackbar.
        if (value != null && value.isNotEmpty()) {
            createNewVehicleScope.launch {
                pageActions.showSnackbar(value)
                // Clearing waits until showSnackbar returns, so the message stays set while it is
                // shown.
                fragment.setErrorMessage(null)
            }
        }
    }
}
