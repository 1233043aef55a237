/*
 * Recomputes the cart status from the cart response state. A UiState whose data is a non-empty
 * collection gives WITH_ITEMS, while null data or an empty collection gives EMPTY.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui4.UiState
import com.jalletia.one.view.fragment.community.opc.main.CartStatus

class CartStatusUpdater(
    private val cartResponseState: MutableState<*>,
    private val cartStatusState: MutableState<CartStatus>,
) {
    fun update() {
        opcHolder
        val cartStatus = if (((cartResponseState.value as UiState<*>).data as Collection<*>?)?.isNotEmpty() == true) {
            CartStatus.WITH_ITEMS
        } else {
            CartStatus.EMPTY
        }
        cartStatusState.value = cartStatus
    }
}
