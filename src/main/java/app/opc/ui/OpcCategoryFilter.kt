/*
 * Builds the category filter shown in a full-height modal bottom sheet. CategoryFilterSheet
 * composes the sheet only while isVisible is true, and on dismissal it hides the sheet before
 * calling onDismissRequest. CategoryFilterContent turns the categories into checkable states and
 * keeps a working list of selected ids. It hands the CategoryListItem rows these shared objects,
 * so each check updates them in place. The caller sees nothing until Done passes the working list
 * to onDone.
 */
package app.opc.ui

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
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.palette.TextColor
import app.theme.SheetBackground
import app.ui3.CardWithIcon
import com.jalletia.one.community.model.domain.OpcCategory
import kotlinx.coroutines.launch

@Composable
fun CategoryFilterContent(
    availableCategories: List<OpcCategory>,
    selectedCategoryIds: List<Long>?,
    modifier: Modifier?,
    onDone: (List<Long>) -> Unit,
) {
    // One state per available category, pre-checked when its id is already selected
    val states = remember(availableCategories, selectedCategoryIds) {
        // Example: categories with ids 1, 2, 3 and selected ids [2] give unchecked, checked,
        // unchecked; a null selection leaves all unchecked. The list is rebuilt whenever either
        // key changes.
        availableCategories.map { category ->
            CategoryState(category).also { it.selected.value = selectedCategoryIds?.contains(category.id) ?: false }
        }.toMutableStateList() }

    // Working copy of the selected ids, seeded from the parent

    val initialSelected: MutableList<Long> = remember(availableCategories, selectedCategoryIds) {
        // Null and empty selections both give a fresh empty list; otherwise the ids are copied, so
        // edits here never touch the caller's list. Ids with no matching category stay in it.
        selectedCategoryIds?.takeIf { it.isNotEmpty() }?.toMutableList() ?: mutableListOf() }
    // True while every category is checked

    val navablesChecked :androidx.compose.runtime.MutableState<Boolean> = remember {
        // Starts true when every category is pre-checked, including when there are no categories
        // at all; the rows and the clear button update it afterwards.
        mutableStateOf(states.all {
            it.
            isSelected()
        })
    }

    // The background comes before the caller's modifier, so it also fills any padding the caller
    // adds; a null modifier adds nothing.
    Column(modifier = Modifier.background(SheetBackground, RectangleShape).then(modifier ?: Modifier)) {
        Text(
            text = stringResource(StringResIds.filters),
            modifier = Modifier.fillMaxWidth(),
            color = TextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 40.sp,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(StringResIds.categories),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = TextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 40.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // One row per category
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Every row receives the same states, id list and flag, which is how a tap in one row
            // changes what the footer buttons act on.
            items(states.size) { index ->
                CategoryListItem(
                    categories = states,
                    selectedIds = initialSelected,
                    menuOpen = navablesChecked,
                )(this, index)
            }
        }
        // The list above takes only the height left over through its weight, keeping this spacer
        // and the button row at the bottom.
        Spacer(modifier = Modifier.height(16.dp))

        // Clear unchecks every state, empties the working list and lowers the flag together, so
        // all three stay in step; Done passes the working list itself to onDone.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clear all selections
            CardWithIcon(
                onClick = {
                    states.forEach { it.selected.value = false }
                    initialSelected.clear()
                    navablesChecked.value = false
                },
                content = SearchComposables.clearFiltersButton,
            )
            // Apply the selection
            CardWithIcon(
                onClick = { onDone(initialSelected) },
                modifier = Modifier.padding(end = 8.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                content = SearchComposables.doneButton,
            )
        }
    }
}

/**
 * Compose bottom-sheet wrapper for the category filter.
 *
 * @param isVisible         Whether the sheet is currently shown
 * @param availableCategories All categories available to this community
 * @param selectedCategoryIds Currently active category IDs (copied into local state)
 * @param onDismissRequest  Called once the sheet has been hidden after a dismiss request
 * @param onDone            Called with the user's final selection when "Done" is tapped
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryFilterSheet(
    isVisible: Boolean,
    availableCategories: List<OpcCategory>,
    selectedCategoryIds: List<Long>?,
    onDismissRequest: () -> Unit,
    onDone: (List<Long>) -> Unit,
) {
    // Opens straight to full height, skipping the half-expanded stop, and allows every state
    // change. Remembered before the visibility check, so the same state and scope are kept across
    // recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    val scope = rememberCoroutineScope()

    // While hidden, none of the sheet is composed, so the content's remembered states are dropped
    // and rebuilt from the parameters on the next show.
    if (!isVisible) return

    // A dismiss request animates the sheet closed first, in the remembered scope, and only then
    // tells the caller.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { DismissAfterDelay(sheetState, onDismissRequest)() }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        dragHandle = SearchComposables.sheetDragHandle,
    ) {
        CategoryFilterContent(
            availableCategories = availableCategories,
            selectedCategoryIds= selectedCategoryIds,
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
            onDone = onDone,
        )
    }
}

/** Writes [visible] into [state]. */
fun setSheetVisible(state: androidx.compose.runtime.MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
