/*
 * Loads a retailer's store sections into the view model's section state. It marks the current
 * state as loading, fetches sections sorted by name, and replaces the state with the converted
 * response. If the call throws EndPointCallException, the state becomes an error that carries the
 * exception's message and code.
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

class StoreListLoader(
    private val viewModel: OpcViewModel,
    private val retailerId: Long,
    private val ids: List<Long>,
    private val sortOrder: SortOrder
) {
    suspend fun load() {
        // The status is set before the fetch, so observers see loading while the suspend call
        // runs.
        viewModel.sectionState.update { current ->
            current.withStatus(UiStateStatus.LOADING)
        }
        try {
            ResourceUtils.fetchOrThrow {
                viewModel.sectionState.update {
                    val response = viewModel.repository.fetchOpcSections(
                        searchQuery = retailerId,
                        ids = ids,
                        sortField = "name",
                        sortOrder = sortOrder
                    )
                    response.toUiState()
                }
            }
        } catch (e: EndPointCallException) {
            // Only EndPointCallException is caught here, and the error state it builds carries no
            // data.
            viewModel.sectionState.update {
                UiState(
                    UiStateStatus.ERROR,
                    null,
                    message = e.message,
                    errorCode = e.errorCode
                )
            }
        }
    }
}
