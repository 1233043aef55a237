package app.pelsano.details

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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import components.AppButtons
import dimens.AppDimens
import kotlinx.coroutines.CoroutineScope
import resources.StringIds
import app.compose.AppColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the filter bottom sheet: titles, the category list and a row with the clear and apply buttons.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSheetContent(
  selectedIds: MutableList<Long>,
  categoryStates: SnapshotStateList<CategoryState>,
  names: List<String>?,
  filterStates: SnapshotStateList<LevelState>?,
  selectedLevels: MutableList<String>,
  checkCategoryStates: MutableState<Boolean>,
  scope: CoroutineScope,
  onApply: Function2<List<Long>, List<String>, Unit>,
  controller: SheetState,
  onDismissRequest: () -> Unit,
) {
  val ids = selectedIds
  val selectedNames = selectedLevels
  val visible = checkCategoryStates
  val onDismiss = onDismissRequest
  // Column: root
  Column(Modifier.fillMaxSize().background(AppColors.sheetBackground, RectangleShape)) {
    // "Filters" title text
    val titleFontWeight = FontWeight.SemiBold
    val padding = AppDimens.spacing
    Text(
      stringResource(StringIds.filters),
      Modifier.padding(padding).align(Alignment.CenterHorizontally),
      fontSize = 24.sp,
      fontWeight = titleFontWeight,
      lineHeight = 40.sp,
    )

    // Spacer
    Spacer(Modifier.height(padding))

    // "Categories" section label. The label reuses the title's look: size 24, line height 40
    // and the same weight.
    Text(
      stringResource(StringIds.categories),
      Modifier.padding(horizontal = padding),
      fontSize = 24.sp,
      fontWeight = titleFontWeight,
      lineHeight = 40.sp,
    )

    // Spacer
    Spacer(Modifier.height(16.dp))

    // Category list taking the remaining height. The list content is only rebuilt when an input
    // it captures changed.
    val listContent = remember(ids, categoryStates, names, filterStates, selectedNames) {
      FilterListBuilder(categoryStates, names, filterStates, ids, visible, selectedNames)
    }
    LazyColumn(Modifier.weight(1f), content = listContent)

    // Spacer
    Spacer(Modifier.height(16.dp))

    // Row with the clear and apply buttons
    Row(
      Modifier.fillMaxWidth().padding(padding),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Clear selection button
      val clearClick = remember(scope, categoryStates, filterStates, ids, selectedNames) {
        ApplyFiltersAction(scope, categoryStates, filterStates, ids, selectedNames, visible)
      }
      AppButtons.button(onClick = clearClick, content = FilterSheetComposables.clearFiltersLabel)

      // Apply filters button
      val applyClick = remember(onApply, ids, selectedNames, scope, controller, onDismiss) {
        SubmitFiltersAction(onApply, ids, selectedNames, scope, controller, onDismiss)
      }
      // Both button colours come from the primary and onPrimary of the colour scheme.
      AppButtons.button(
        onClick = applyClick,
        colors = ButtonDefaults.buttonColors(
          containerColor = MaterialTheme.colorScheme.primary,
          contentColor = MaterialTheme.colorScheme.onPrimary,
        ),
        content = FilterSheetComposables.doneLabel,
      )
    }
  }
}
