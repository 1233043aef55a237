/*
 * Fetches a customer's OPC categories sorted by "name" in the given order and publishes them to
 * the view model's category state. The state is marked LOADING first, then replaced by the
 * converted result, or by an ERROR state built from an EndPointCallException.
 */
package app.cart.callback

import app.ui4.UiState
import app.util.ResourceUtils
import app.util.toUiState
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.error.EndPointCallException
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import kotlinx.coroutines.flow.update

// Loads the list sorted by name into the view model's state, reporting loading and errors
internal class LoadOrdersJob(
    val viewModel: OpcViewModel,
    val customerId: Long,
    val order: SortOrder
) {
    suspend fun execute() {
        val state = viewModel.categoryState
        state.update { it.copy(status = UiStateStatus.LOADING) }
        try {
            ResourceUtils.fetchOrThrow {
                viewModel.categoryState.update {
                    viewModel.repository.fetchOpcCategories(customerId, null, "name", order).toUiState()
                }
            }
        } catch (e: EndPointCallException) {
            // The error state holds no data, only the exception's message and code.
            state.update { UiState(UiStateStatus.ERROR, null, e.message, e.errorCode) }
        }
    }
}
