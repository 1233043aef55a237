/*
 * Draws one row of the category filter: the category name and a checkbox, both bound to the
 * CategoryState at the given index. Tapping the row or the checkbox updates three objects that the
 * caller shares across all rows. These are the state's selected flag, the selectedIds list, and
 * menuOpen, which is recomputed over every row each time.
 */
package app.opc.ui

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.TextColor
import app.ui3.BoxCheckbox
import app.session.TextUtils2

class CategoryListItem(
    val categories: SnapshotStateList<CategoryState>,
    val selectedIds: MutableList<Long>,
    val menuOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within categories, or the lookup throws.
        val cat = categories[index]
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .height(48.dp)
                    .clickable {
                        // Tapping the row toggles its category
                        val checked = !cat.isSelected()
                        cat.selected.value = checked
                        // remove takes the Long id as an element, not as an index, and drops only
                        // its first occurrence.
                        if (checked) selectedIds.add(cat.category.id) else selectedIds.remove(cat.category.id)
                        // True only when every row is selected; an empty categories list also
                        // gives true.
                        menuOpen.value = categories.all { it.isSelected() }
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = TextUtils2.orDash(cat.category.name),
                modifier = Modifier.weight(1f),
                color = TextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 40.sp,
            )
            // Same steps as the row click, but with the value the checkbox reports.
            BoxCheckbox(
                checked = cat.isSelected(),
                onCheckedChange = {
                    cat.selected.value = it
                    if (it) selectedIds.add(cat.category.id) else selectedIds.remove(cat.category.id)
                    menuOpen.value = categories.all { state -> state.isSelected() }
                },
            )
        }
    }
}
