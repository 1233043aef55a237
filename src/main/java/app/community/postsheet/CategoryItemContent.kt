/*
 * Draws one row of the category list and keeps two things in step on every change: the row's
 * CategoryState flag, which drives the checkbox, and the shared list of selected codes that the
 * sheet passes to onDone. Both the row click and the checkbox go through matching logic that adds
 * or removes the category code.
 */
package app.community.postsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import app.ui3.BoxCheckbox

/**
 * One category row: a label and a checkbox that toggles its selection.
 */
internal class CategoryItemContent(
    private val items: SnapshotStateList<CategoryState>,
    private val selected: MutableList<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Tapping the row flips the current flag, so repeated taps alternate between adding and
        // removing the code.
        val onClick: () -> Unit = {
            item.selected.value = !item.selected.value
            if (item.selected.value) {
                // A null code is stored as an empty string, so categories without a code all share
                // that value in the list.
                selected.add(item.category.code ?: "")
            } else {
                // remove drops only the first matching entry.
                selected.remove(item.category.code ?: "")
            }
        }

        // The checkbox reports the new value explicitly, and that value is written to the flag
        // before the list is updated.
        val onCheckedChange: (Boolean) -> Unit = { checked ->
            item.selected.value = checked
            if (item.selected.value) {
                selected.add(item.category.code ?: "")
            } else {
                selected.remove(item.category.code ?: "")
            }
        }

        // The whole row is the click target, so the label toggles the selection just as the
        // checkbox does.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.category.label ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.sheetPadding),
                fontSize = 14.sp,
                lineHeight = 40.sp,
            )

            BoxCheckbox(
                checked = item.selected.value,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(end = Dimens.cardPadding),
            )
        }
    }
}
