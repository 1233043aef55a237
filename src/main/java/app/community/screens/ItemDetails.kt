/*
 * Shows an item's details in a full-screen modal bottom sheet and builds the scrolling page inside
 * it. MissingItemsSheet composes only when both store and item are non-null, and shows the sheet
 * only while visible is true. It owns the list of missing required add-on ids, passes it down as
 * missingAddOns and gives the same state to the handlers it hands to ItemDetailsScreen.
 * ItemDetailsScreen keeps quantity and selected add-ons in remembered state and gives each to the
 * lazy rows that need it, so those rows share one value.
 */
package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SheetValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui3.SheetValueFilter
import app.theme.ColorPalette
import app.session.TextUtils2
import res.StringResIds
import app.community.screens.ClearAndLoadAction
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.view.activity.TypedOrderCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.compose.runtime.snapshots.SnapshotStateList

val logger: KLogger = KotlinLogging.logger {}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissingItemsSheet(retailStore: OpcRetailStore?, item: OpcItem?, visible: Boolean, onDismissRequest: () -> Unit, onAddToCart: (OpcOrderItemRequest) -> Unit) {
    // When either is null nothing below is composed, so all state remembered here is dropped and
    // starts fresh once both are present again.
    if (retailStore != null && item != null) {
        val missingRequiredItems = stringResource(StringResIds.missing_required_items)
        // Ids of required add-ons flagged as missing; empty at the start and reset to empty by the
        // back action.
        val missingItems = remember { mutableStateOf(emptyList<Long>()) }
        // skipPartiallyExpanded makes the sheet open straight to full height; confirmValueChange
        // asks the remembered filter whether each target value is allowed, casting its answer to
        // Boolean.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = remember { SheetValueFilter(1).let { filter -> { value: SheetValue -> filter(value) as Boolean } } }
        )
        val scope: CoroutineScope = rememberCoroutineScope()
        // The missing list is remembered outside this check, so turning visible off by itself
        // leaves the list as it was.
        if (visible) {
            // Keyed on scope, sheetState and onDismissRequest; missingItems needs no key because
            // its holder stays the same instance.
            val onDismiss = remember(scope, sheetState, onDismissRequest) {
                ClearAndLoadAction(scope, missingItems, sheetState, onDismissRequest)
            }
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                dragHandle = ContentLambdasKt.eventErrorTypeLambda,
                content = {
                    val pageActions = remember { SnackbarHostState() }
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Reading through the delegate makes this content recompose when the
                        // missing list changes, passing the new ids down.
                        val value by missingItems
                        val detailsModifier = Modifier
                            .background(ColorPalette.Tertiary, RectangleShape)
                            .fillMaxSize()
                        // The list is cleared at once, but onDismissRequest runs only after hide()
                        // returns, once the sheet has finished closing.
                        val resetAction: () -> Unit = remember(scope, sheetState, onDismissRequest) {
                            {
                                missingItems.value = emptyList()
                                scope.launch {
                                    sheetState.hide()
                                    onDismissRequest()
                                }
                            }
                        }
                        // Also keyed on the localised message, so a changed string rebuilds the
                        // handler with it.
                        val onMissingAddOns = remember(scope, missingRequiredItems) {
                            AddOnsUpdateHandler(scope, missingItems, pageActions, missingRequiredItems)
                        }
                        val onAddToCartCallback = remember(onAddToCart) {
                            TypedOrderCallback(1, onAddToCart, missingItems)
                        }
                        ItemDetailsScreen(
                            retailStore = retailStore,
                            item = item,
                            missingAddOns = value,
                            modifier = detailsModifier,
                            onBack = resetAction,
                            onMissingAddOns = onMissingAddOns,
                            onAddToCart = onAddToCartCallback
                        )
                        // Declared after the details in the Box, so snackbars draw on top of the
                        // list.
                        SnackbarHost(
                            hostState = pageActions,
                            snackbar = ContentLambdasKt.eventStoryScreenLambda
                        )
                    }
                }
            )
        }
    }
}

@Composable
fun ItemDetailsScreen(retailStore: OpcRetailStore, item: OpcItem, missingAddOns: List<Long>, modifier: Modifier, onBack: () -> Unit, onMissingAddOns: (List<Long>) -> Unit, onAddToCart: (OpcOrderItemRequest) -> Unit) {
    // The floor and unit numbers each go through TextUtils2.orDash before being placed in the
    // floor_unit string.
    val floorUnit = stringResource(StringResIds.floor_unit, TextUtils2.orDash(retailStore.floorNumber), TextUtils2.orDash(retailStore.unitNumber))

    
        // Starts at 1 and is handed to both ItemHeaderContent and ItemDetailContent, so they share
        // one value; it resets whenever this screen leaves composition.
        val quantity = remember { mutableIntStateOf(1) }
        // Chosen add-ons, shared by every add-on row and ItemDetailContent; like quantity, they
        // last only while this screen is composed.
        val selections = remember { SnapshotStateList<OpcItemAddOn>() }
        val detailsModifier = Modifier
            .background(ColorPalette.Tertiary, RectangleShape)
            .then(modifier)

        LazyColumn(
            modifier = detailsModifier
        ) {
            item {
                with(ItemSummaryRow(
                    onClick = onBack,
                    item = item
                )) { Content() }
            }
            
            item {
                with(ItemDetailsCard(
                    item = item
                )) { Content() }
            }
            

            
            // allowCustomisation is nullable, so null counts as no customisation; a null addOns
            // list adds no rows, otherwise each add-on gets its own lazy item.
            if (item.allowCustomisation == true) {
                item.addOns?.forEach { addOn ->
                    item {
                         with(AddOnItemContent(
                            addOns = selections,
                            addOn = addOn,
                            requiredAddOnIds = missingAddOns
                        )) { invoke() }
                    }
                }
            }

            item {
                with(ItemHeaderContent(
                    quantityState = quantity
                )) { invoke() }
            }
            
            // Gets the shared selections and quantity together with onMissingAddOns and
            // onAddToCart, the only callbacks here that carry data back up.
            item {
                with(ItemDetailContent(
                    store = retailStore,
                    note = floorUnit,
                    item = item,
                    onSubmit = onAddToCart,
                    onRequiredAddOnsMissing = onMissingAddOns,
                    addOns = selections,
                    quantityState = quantity,
                 )) { invoke() }
            }
        }
    
}
