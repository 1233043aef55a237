/*
 * Searches a retailer's marketplace listings by keyword and publishes the outcome to the view
 * model's search result state. The state is switched to loading first. The search then runs with
 * the name as keyword, the given ids, no excluded or extra ids and a fixed name sort. An
 * EndPointCallException turns the state into an error with the exception's message and code.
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

class StoreSearchByNameLoader(
    private val viewModel: OpcViewModel,
    private val retailerId: Long,
    private val name: String,
    private val ids: List<Long>,
    private val sortOrder: SortOrder
) {
    suspend fun load() {
        viewModel.searchResultState.update { current ->
            current.withStatus(UiStateStatus.LOADING)
        }
        try {
            ResourceUtils.fetchOrThrow {
                viewModel.searchResultState.update {
                    // The new state is built only from the converted response and is not merged
                    // with the previous results.
                    val response = viewModel.repository.searchMarketplaceListings(
                        id = retailerId,
                        keyword = name,
                        ids = ids,
                        excludedIds = null,
                        extraIds = null,
                        sortField = "name",
                        sortOrder = sortOrder
                    )
                    response.toUiState()
                }
            }
        } catch (e: EndPointCallException) {
            // Any earlier search results are dropped, because the error state holds null data.
            viewModel.searchResultState.update {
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
