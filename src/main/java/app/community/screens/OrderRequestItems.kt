/*
 * Renders the order card at position index, and marks it selected only when the store for that
 * request is found and open.
 */
package app.community.screens

import app.community.ui3.OrderSummaryCard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.RetailStoreStatus

@Composable
internal fun LazyItemScope.OrderRequestItems(
    requests: List<OpcOrderRequest>,
    stores: List<OpcRetailStore>?,
    onRequestClick: (OpcOrderRequest) -> Unit,
    index: Int
) {
            // index must lie within requests, or this access throws.
            val request = requests[index]
            // Enabled only while the request's store is OPEN
            val store = stores?.find { it.id == request.retailStoreId }
            // A null stores list, an unmatched retailStoreId, or any status other than OPEN all
            // give false.
            val isOpen = store?.retailStoreStatus == RetailStoreStatus.OPEN
            // The card receives the request and the caller's click callback unchanged.
            OrderSummaryCard(
                item = request,
                selected = isOpen,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                onItemClick = onRequestClick
            )

}
