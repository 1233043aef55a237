/*
 * Renders a full-height bottom sheet where the user picks categories and confirms them with Done.
 * It keeps two structures with the same keys: a snapshot list of CategoryState holding each row's
 * checkbox state, and a plain list of the selected codes. CategoryItemContent edits both on each
 * toggle, Reset clears both, and Done hands the code list to onDone. Closing goes through
 * hideThenCallback, which runs onDismissRequest only after the hide animation ends.
 */
package app.community.postsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.imagedata.MarketplaceLogger
import app.res.R
import app.imagedata.Dimens
import app.ui3.ClickableCard
import com.jalletia.one.common.model.SystemData
import kotlinx.coroutines.launch

/**
 * Shows the category filter bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowCategorySheet(
    showSheet: Boolean,
    availableCategories: List<SystemData>,
    selectedCodes: List<String>?,
    onDismissRequest: () -> Unit,
    onDone: (List<String>) -> Unit,
) {
    MarketplaceLogger.getLogger().debug { "selectedCodes: $selectedCodes" }

    // Remembered with the same keys as the code list, so a new showSheet, category list or
    // selection rebuilds both and drops unconfirmed edits. Each state starts checked when its code
    // is in selectedCodes.
    val categoryStates = remember(showSheet, availableCategories, selectedCodes) {
        availableCategories.map { category ->
            CategoryState(category).apply {
                // Comparing with true turns a null selectedCodes into false. For example, with
                // selectedCodes ["a"], code "a" starts checked, code "b" does not, and with null
                // none are checked.
                selected.value = selectedCodes?.contains(category.code) == true
            }
        }.toMutableStateList()
    }

    MarketplaceLogger.getLogger().debug { "categoryStates: $categoryStates" }

    // This is a plain list, not state, so changing it does not trigger recomposition. The
    // checkboxes read categoryStates instead, and this list only feeds onDone.
    val categories = remember(showSheet, availableCategories, selectedCodes) {
        // toMutableList makes a new list, so toggling rows never changes the caller's
        // selectedCodes. For example, null or empty input gives an empty list and ["a","b"] gives
        // a separate ["a","b"].
        if (!selectedCodes.isNullOrEmpty()) {
            selectedCodes.toMutableList()
        } else {
            mutableListOf<String>()
        }
    }

    // skipPartiallyExpanded opens the sheet fully with no half-height stop, and confirmValueChange
    // accepts every state change, including drags that close it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true },
    )
    val coroutineScope = rememberCoroutineScope()

    // Nothing is composed while showSheet is false. The parent flips it to false from
    // onDismissRequest, which arrives only after the sheet has hidden.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch {
                    // Dismissal by swipe or by tapping outside still waits for the hide animation
                    // before the parent is told.
                    hideThenCallback(sheetState, onDismissRequest)
                }
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            shape = RoundedCornerShape(
                Dimens.sheetRadiusTop,
                Dimens.sheetRadiusTop,
                Dimens.sheetRadiusBottom,
                Dimens.sheetRadiusBottom,
            ),
            dragHandle = {},
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ColorPalette.background),
            ) {
                // Header
                Text(
                    text = stringResource(R.string.filters),
                    modifier = Modifier
                        .padding(Dimens.sheetPadding)
                        .align(Alignment.CenterHorizontally),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 40.sp,
                )

                Spacer(modifier = Modifier.height(Dimens.sheetPadding))

                // Section title
                Text(
                    text = stringResource(R.string.categories),
                    modifier = Modifier.padding(horizontal = Dimens.sheetPadding),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 40.sp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Category list
                LazyColumn(
                    modifier = Modifier.weight(1f),
                ) {
                    // One item renderer is shared by every row and edits both selection structures
                    // in place.
                    val itemContent = CategoryItemContent(categoryStates, categories)
                    // Rows are indexed by position in categoryStates, which has the same order and
                    // length as availableCategories.
                    items(categoryStates.size) { index ->
                        itemContent(this, index)
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Action buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.sheetPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reset button: clears all selections
                    ClickableCard(
                        onClick = {
                            coroutineScope.launch {
                                // Both structures are cleared together, so the checkboxes and the
                                // code list passed to onDone stay in agreement.
                                categoryStates.forEach { it.selected.value = false }
                                categories.clear()
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.reset))
                    }

                    // Done button
                    ClickableCard(
                        onClick = {
                            onDone(categories)
                            coroutineScope.launch {
                                // onDone has already run by this point, so the parent gets the
                                // codes before the sheet starts hiding.
                                hideThenCallback(sheetState, onDismissRequest)
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                        ),
                    ) {
                        Text(text = stringResource(R.string.done))
                    }
                }
            }
        }
    }
}

/**
 * Hides the sheet, then runs the callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideThenCallback(sheetState: SheetState, onComplete: () -> Unit) {
    // hide suspends until the sheet has animated out, so the callback runs after the sheet is off
    // screen rather than cutting the animation short.
    sheetState.hide()
    onComplete()
}
