/*
 * Starts the order and store loads for the community screen, all keyed by one officeId. The cart
 * orders load is called directly, while the order and store loads run as two separate io
 * coroutines with no ordering between them.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.jalletia.one.common.constants.SortOrder
import kotlinx.coroutines.launch
import app.session.UserPrefs

internal fun CommunityFragment.loadOpcData() {
    val location = with(UserPrefs) { sharedPreferences.selectedLocation }
    // With no selected location, officeId is the tab's office centre, the one the cart keeps its items under.
    val officeId = location?.id ?: officeCentreIdState.longValue

    cartViewModel.value.loadOrders(officeId)

    opcViewModel.value.apply {
        viewModelScope.launch(dispatchers.io) {
            loadOrders(officeId, sortOrder = SortOrder.ASCENDING)
        }
    }

    opcViewModel.value.apply {
        // The selected categories are read once, before the launch, so later changes don't reach
        // this load.
        val categoryIds = communityUiStateViewModel.uiState.value.opcSelectedCategories
        viewModelScope.launch(dispatchers.io) {
            loadStores(
                officeId = officeId,
                category = categoryIds,
                sortOrder = SortOrder.ASCENDING
            )
        }
    }
}
