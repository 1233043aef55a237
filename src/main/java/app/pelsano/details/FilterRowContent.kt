package app.pelsano.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import app.ui3.JalletiaBoxCheckbox
import app.compose.AppColors as BaseColors

/**
 * One category row of the filter sheet, drawn as the "All" row (AllFilterItem) is: tapping the row
 * flips the category (ToggleAllAction2), the checkbox sets it (ToggleAllChangeHandler); both keep
 * selectedIds and "All" in step.
 */
fun FilterItemContent(
    allSelected: MutableState<Boolean>,
    selectedIds: MutableList<Long>,
    items: SnapshotStateList<CategoryState>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    FilterRow(
        label = item.category.label ?: "",
        checked = item.selected.value,
        onClick = ToggleAllAction2(item, selectedIds, items, allSelected),
        onCheckedChange = ToggleAllChangeHandler(item, selectedIds, items, allSelected),
    )
}

/**
 * One level row of the filter sheet: the checkbox (and a tap on the row, which flips it) sets the
 * level and adds or removes its name in selectedLevels (RowToggleAction).
 */
@Suppress("UNCHECKED_CAST")
fun ResponseItemContent(
    levels: SnapshotStateList<LevelState>?,
    selectedLevels: MutableList<String>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = levels?.get(index)
    val toggle = RowToggleAction(row, selectedLevels) as (Boolean) -> Unit
    FilterRow(
        label = row?.level ?: "",
        checked = row?.selected?.value == true,
        onClick = { toggle(row?.selected?.value != true) },
        onCheckedChange = toggle,
    )
}

@Composable
private fun FilterRow(
    label: String,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .height(48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(1.0f)
                .padding(start = Dimens.screenPadding),
            color = BaseColors.textColor,
            fontSize = 14.sp,
            lineHeight = 40.sp
        )
        JalletiaBoxCheckbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}
