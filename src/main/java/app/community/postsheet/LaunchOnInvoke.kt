/*
 * Turns a call with no arguments into a new coroutine in the given scope that hands the sheet
 * state and the action to hideThenCallback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchOnInvoke(
    private val state: SheetState,
    private val action: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { hideThenCallback(state, action) }
    }
}
