/*
 * Draws the "All" row at the top of the filter list: a 48dp-high row whose label fills the free
 * width and whose checkbox sits at the end. Tapping anywhere on the row runs SelectAllAction,
 * while the checkbox runs ToggleAllAction with the new checked value. Both actions are built from
 * the same three shared state holders.
 */
package app.pelsano.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import app.ui3.JalletiaBoxCheckbox
import app.compose.AppColors as BaseColors
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text as AppText
import res.StringResIds
import resources2.StringResources

class AllFilterItem(
    private val allSelected: MutableState<Boolean>,
    private val selectedIds: List<Long>,
    private val items: SnapshotStateList<CategoryState>
) {
    /**
     * Declared as operator invoke, so callers render it by calling the instance, as
     * FilterListBuilder does with AllFilterItem(...)().
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .height(48.dp)
                .clickable(
                    onClick = SelectAllAction(allSelected, selectedIds, items) as () -> Unit
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = StringResources.get(StringResIds.all),
                modifier = Modifier
                    .weight(1.0f)
                    .padding(
                        start = Dimens.screenPadding,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                color = BaseColors.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 40.sp
            )
            // Reading allSelected.value here subscribes this composable to that state, so the
            // checkbox redraws whenever a toggle action rewrites it.
            JalletiaBoxCheckbox(
                checked = allSelected.value,
                onCheckedChange = ToggleAllAction(allSelected, selectedIds, items) as (Boolean) -> Unit
            )
        }
    }
}
