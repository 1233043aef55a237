/*
 * Shows the shopping cart as a full-screen modal bottom sheet for one store and its order request.
 * showCartSheet owns the sheet state and coroutine scope and turns every close path into "animate
 * hide, then call onDismissRequest". It also binds the current request into the per-item callbacks
 * before handing them to cartContent. cartContent draws a header with back and delete-all buttons,
 * a scrolling list of order items, and add-more and checkout buttons. Those buttons report back to
 * the caller through callbacks and do nothing when there is no request.
 */
@file:JvmName("CartSheetKt")

package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.ui3.ClickableCard as Card2
import app.community.ui3.OrderItemRow
import kotlinx.coroutines.launch
import app.compose.AppColors
import res.StringResIds
import app.theme.ColorPalette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCartSheet(
    visible: Boolean,
    store: OpcRetailStore?,
    request: OpcOrderRequest?,
    onDismissRequest: () -> Unit,
    onDeleteAll: (store: OpcRetailStore) -> Unit,
    onQuantityChange: (request: OpcOrderRequest, item: OpcOrderItemRequest, quantity: Int) -> Unit,
    onDelete: (request: OpcOrderRequest, item: OpcOrderItemRequest) -> Unit,
    onAddMoreItems: (request: OpcOrderRequest) -> Unit,
    onCheckout: (request: OpcOrderRequest) -> Unit,
) {

    // skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop.
    // confirmValueChange accepts every state change, so swiping the sheet away is never blocked.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true },
    )
    // Coroutines launched here are cancelled when this composable leaves the composition,
    // including a hide that is still running.
    val scope = rememberCoroutineScope()

    // When visible is false the sheet is not composed at all. The remembered sheetState and scope
    // survive, so reopening reuses them.
    if (visible) {
        // Keyed on scope, sheetState and the callback, so the same lambda instance is kept across
        // recompositions until one of those changes.
        ModalBottomSheet(
            onDismissRequest = remember(scope, sheetState, onDismissRequest) {
                {
                    // The hide animation finishes before onDismissRequest runs, so the caller is
                    // told about the dismissal only once the sheet is off screen.
                    scope.launch {
                        sheetState.hide()
                        onDismissRequest()
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            shape = RectangleShape,
            dragHandle = {},
        ) {
            // cartContent's item callbacks take only the item; the wrappers below add the current
            // request. If request is null, quantity changes and deletes are silently dropped.
            cartContent(
                store = store,
                request = request,
                modifier = Modifier.fillMaxSize(),
                onBack = remember(scope, sheetState, onDismissRequest) {
                    {
                        // The back arrow takes the same hide-then-dismiss path as a swipe or an
                        // outside tap.
                        scope.launch {
                            sheetState.hide()
                            onDismissRequest()
                        }
                    }
                },
                onDeleteAll = onDeleteAll,
                onQuantityChange = remember(onQuantityChange, request) {
                    { item: OpcOrderItemRequest, quantity: Int ->
                        request?.let { onQuantityChange(it, item, quantity) }
                    }
                },
                onDelete = remember(onDelete, request) {
                    { item: OpcOrderItemRequest ->
                        request?.let { onDelete(it, item) }
                    }
                },
                onAddMoreItems = onAddMoreItems,
                onCheckout = onCheckout,
            )
        }
    }

}

/**
 * Draws the cart body, with the remaining height given to the item list. It reports user actions
 * only through the callbacks and never changes store or request itself.
 */
@Composable
fun cartContent(
    store: OpcRetailStore?,
    request: OpcOrderRequest?,
    modifier: Modifier,
    onBack: () -> Unit,
    onDeleteAll: (OpcRetailStore) -> Unit,
    onQuantityChange: (OpcOrderItemRequest, Int) -> Unit,
    onDelete: (OpcOrderItemRequest) -> Unit,
    onAddMoreItems: (OpcOrderRequest) -> Unit,
    onCheckout: (OpcOrderRequest) -> Unit,
) {

    // Without a store nothing is drawn, so an open sheet shows an empty body.
    if (store == null) {
        return
    }

    val maxHeight = with(LocalConfiguration.current) { 0.5f * screenHeightDp }

    // The background comes first and the caller's modifier is appended, so callers can size or pad
    // the column but the background color stays fixed.
    Column(
        modifier = Modifier
            .background(
                color = ColorPalette.Tertiary,
                shape = RectangleShape,
            )
            .then(modifier),
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.headerBackground,
                    shape = RectangleShape,
                )
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Card2.Card(
                onClick = onBack,
                modifier = Modifier.size(24.dp),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            )

            Spacer(
                modifier = Modifier.size(12.dp)
            )

            // Weight 1 lets the title fill the width left between the two 24dp buttons and their
            // 12dp spacers. It is centered there and ellipsized to a single line.
            Text(
                text = stringResource(StringResIds.cart),
                modifier = Modifier.weight(
                    weight = 1.0f,
                    fill = true
                ),
                color = AppColors.titleText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(
                modifier = Modifier.size(12.dp)
            )

            Card2.Card(
                onClick = remember(store, onDeleteAll) {
                    {
                        // store is known to be non-null here because of the early return above.
                        // Delete-all acts on the whole store, not on the request.
                        onDeleteAll(store)
                    }
                },
                modifier = Modifier.size(24.dp),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null
                    )
                }
            )

        }

        // Weight 1 gives the list all the height not used by the header and the two buttons. The
        // buttons therefore stay at the bottom while long carts scroll.
        LazyColumn(
            modifier = Modifier.weight(
                weight = 1.0f,
                fill = true
            ),
        ) {
            // A null request or a null item list both yield an empty list, so zero rows are shown.
            // Each row's lambdas capture that row's item.
            items(request?.opcOrderItems.orEmpty()) { item ->
                OrderItemRow(
                    request = item,
                    modifier = Modifier,
                    onQuantityChange = { quantity -> onQuantityChange(item, quantity) },
                    onDelete = { onDelete(item) },
                )
            }
        }

        Card2.Card(
            onClick = remember(onAddMoreItems, request) {
                {
                    // Tapping does nothing when there is no request.
                    request?.let { onAddMoreItems(it) }
                }
            },
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            contentPadding = PaddingValues(1.dp),
            content = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            }
        )

        // The full-width, 48dp-high checkout button is drawn in the Pressed palette color, with
        // 32dp below it at the bottom edge.
        Card2.Card(
            onClick = remember(onCheckout, request) {
                {
                    // Tapping does nothing when there is no request, as with the add button.
                    request?.let { onCheckout(it) }
                }
            },
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                )
                .fillMaxWidth(1.0f)
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Pressed),
            content = {
                Icon(
                    imageVector = Icons.Filled.ShoppingCart,
                    contentDescription = null
                )
            }
        )

    }
}
