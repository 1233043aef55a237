@file:JvmName("OrderSheets")

package app.community.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import kotlinx.coroutines.launch

/**
 * The cart: one card per store order (enabled while its store is open), or the empty-cart message.
 * Shown only while visible; the back button and outside taps hide it before onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheet(
    visible: Boolean,
    stores: List<OpcRetailStore>?,
    requests: List<OpcOrderRequest>?,
    onDismissRequest: () -> Unit,
    onRequestClick: (OpcOrderRequest) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    if (!visible) return
    val dismiss: () -> Unit = { scope.launch { sheetState.hide(); onDismissRequest() } }
    ModalBottomSheet(onDismissRequest = dismiss, modifier = Modifier.fillMaxSize(), sheetState = sheetState, shape = RectangleShape, dragHandle = {}) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { CheckoutButtonItem(onCheckout = dismiss) }
            if (requests.isNullOrEmpty()) {
                item { EmptyCartItem(minHeight = 0f) }
            } else {
                items(requests.size) { index -> OrderRequestItems(requests, stores, onRequestClick, index) }
            }
        }
    }
}

/** The list that AddOnListContent fills (ItemListContentLambda restarts it), with the cart sheet's empty height (0). */
@Composable
fun showItemList(
    items: List<OpcItemAddOn>?,
    selected: List<Long>,
    modifier: Modifier,
    onClick: () -> Unit,
    onSelect: (Long) -> Unit,
) {
    LazyColumn(modifier) {
        val scope = this
        with(AddOnListContent(items, onClick, 0f, selected, onSelect)) { scope.invoke() }
    }
}
