/*
 * Resets the view model and clears its search result, then sets isReady to true once both calls
 * have returned.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import kotlinx.coroutines.CoroutineScope

internal class OpcRefreshSuspendAlt(
    private val viewModel: OpcViewModel,
    private val isReady: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reset()
        viewModel.clearSearchResult()
        isReady.value = true
    }
}
