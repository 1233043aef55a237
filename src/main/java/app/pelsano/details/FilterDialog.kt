/*
 * Shows a full-screen modal bottom sheet for picking categories and levels while visible is true,
 * and hands FilterSheetContent per-item selection state plus editable copies of the selected ids
 * and level names. All remembered state is keyed on visible and the inputs it was built from, so
 * closing and reopening the sheet, or passing new inputs, rebuilds it from the arguments and drops
 * unapplied edits. Dismissing the sheet first animates it hidden in coroutineScope and only then
 * calls onDismissRequest. onDone is passed through unchanged as onApply.
 */
package app.pelsano.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.jalletia.one.common.model.SystemData
import kotlinx.coroutines.launch
import logging.AppLog
import app.imagedata.Dimens

/**
 * The remember calls run before the visible check, so the state exists even while the sheet is
 * hidden; flipping visible only changes a key, which rebuilds it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCategoryFilter(
    visible: Boolean,
    availableCategories: List<SystemData>,
    selectedIds: List<Long>?,
    levelNames: List<String>?,
    selectedLevels: List<String>?,
    onDismissRequest: () -> Unit,
    onDone: (
        List<Long>,
        List<String>
    ) -> Unit,
) {
    AppLog.logger.debug { "selectedIds: $selectedIds" }

    // Remembered while the sheet stays open, until availableCategories or selectedIds change. Each
    // entry starts selected only if its id is in selectedIds, so a null selectedIds selects nothing.
    val categoryStates: SnapshotStateList<CategoryState> = remember(visible, availableCategories, selectedIds) {
        availableCategories
            .map { category ->
                CategoryState(
                    category = category
                ).apply {
                    selected.value =
                        selectedIds?.contains(
                            category.id
                        ) == true
                }
            }
            .toMutableStateList()
    }

    AppLog.logger.debug { "categoryStates: $categoryStates" }

    /**
     * 已選分類的可修改副本
     */
    val selectedCategoryIds: MutableList<Long> = remember(visible, availableCategories, selectedIds) {
        // isNullOrEmpty smart-casts selectedIds to non-null in the first branch; null or an empty
        // list both give a fresh empty ArrayList, and a non-empty list is copied, so edits never
        // write into the caller's list.
        if (!selectedIds.isNullOrEmpty()) selectedIds.toMutableList() else ArrayList()
    }

    /**
     * categoryStates 是否全部被選上
     */
    val checkCategoryStates: MutableState<Boolean> =
        remember(categoryStates) {
            // Evaluated again whenever categoryStates is rebuilt. all() is true for an empty list, so having no
            // categories counts as all selected.
            mutableStateOf(
                categoryStates.all { it.isSelected() }
            )
        }

    AppLog.logger.debug { "levelNames: $levelNames" }

    // Null when levelNames is null; otherwise each level is seeded from selectedLevels, the same
    // way as categoryStates, and remembered the same way.
    val levelStates: SnapshotStateList<LevelState>? = remember(visible, levelNames, selectedLevels) {
        levelNames?.map { levelName ->
            LevelState(
                level = levelName
            ).apply {
                selected.value =
                    selectedLevels?.contains(
                        levelName
                    ) == true
            }
        }?.toMutableStateList()
    }

    AppLog.logger.debug { "categoryStates: $categoryStates" }

    /**
     * 已選樓層的可修改副本
     */
    val selectedLevelNames: MutableList<String> = remember(visible, levelNames, selectedLevels) {
        // Same copying rule as selectedCategoryIds: a null or empty selectedLevels gives a new
        // empty list.
        if (!selectedLevels.isNullOrEmpty()) selectedLevels.toMutableList() else ArrayList()
    }

    // skipPartiallyExpanded opens the sheet straight to full height, and confirmValueChange
    // accepts every state change, so dragging the sheet down is never vetoed.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { true }
        )

    val coroutineScope =
        rememberCoroutineScope()

    if (visible) {

        // invokeOnCompletion also runs if the hide coroutine is cancelled, so the caller is told
        // of the dismissal either way.
        ModalBottomSheet(
            onDismissRequest = {
                // 先以動畫收起,再通知關閉
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }.invokeOnCompletion {
                    onDismissRequest()
                }
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = modalBottomSheetState,
            shape = RoundedCornerShape(
                topStart = Dimens.sheetTopCorner,
                topEnd = Dimens.sheetTopCorner,
                bottomEnd = Dimens.sheetBottomCorner,
                bottomStart = Dimens.sheetBottomCorner
            ),
            dragHandle = { }
        ) {

            // levelNames and levelStates may be null here. The raw onDismissRequest is passed on
            // rather than the animated wrapper above, with the sheet state and scope as controller
            // and scope.
            FilterSheetContent(
                selectedIds = selectedCategoryIds,
                categoryStates = categoryStates,
                names = levelNames,
                filterStates = levelStates,
                selectedLevels = selectedLevelNames,
                checkCategoryStates = checkCategoryStates,
                scope = coroutineScope,
                onApply = onDone,
                controller = modalBottomSheetState,
                onDismissRequest = onDismissRequest
            )
        }


    }
}
