package app.ui

import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/** Starts the OPC task for [viewModel] and [state] in a new coroutine. */
class LaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: OpcViewModel,
    private val state: MutableState<*>,
) : () -> Unit {

    override fun invoke() {
        // Each call starts its own coroutine and does not wait for earlier ones.
        scope.launch(block = OpcRefreshTask(viewModel, state))
    }
}
