/*
 * Runs a marketplace search for a user's query and ids, sorted by "name" in the given order, and
 * publishes the result to the view model's search drop-down state. The state is first marked
 * LOADING, then replaced by the converted repository result, or by an ERROR state if an
 * EndPointCallException is thrown.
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

// Searches with the given query and ids, sorted by name, into the view model's state
internal class FilterOrdersJob(
    val viewModel: OpcViewModel,
    val userId: Long,
    val query: String,
    val ids: List<Long>,
    val order: SortOrder
) {
    suspend fun execute() {
        val state = viewModel.searchDropDownState
        // copy changes only the status, so the previous data stays visible while loading.
        state.update { it.copy(status = UiStateStatus.LOADING) }
        try {
            ResourceUtils.fetchOrThrow {
                viewModel.searchDropDownState.update {
                    viewModel.repository
                        .searchMarketplace(userId, query, ids, null, null, "name", order)
                        .toUiState()
                }
            }
        } catch (e: EndPointCallException) {
            // The error state holds no data, only the exception's message and error code.
            state.update { UiState(UiStateStatus.ERROR, null, e.message, e.errorCode) }
        }
    }
}
