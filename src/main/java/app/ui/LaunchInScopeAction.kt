/*
 * Zero-argument action that launches a coroutine in the given scope and runs OpcRefreshSuspendAlt
 * there with the view model and state, so the caller returns without waiting for it.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInScopeAction(
    private val scope: CoroutineScope,
    private val viewModel: OpcViewModel,
    private val state: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            OpcRefreshSuspendAlt(
                viewModel = viewModel,
                state = state
            )
        }
    }
}
