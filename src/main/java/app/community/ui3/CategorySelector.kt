package app.community.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.domain.OpcCategory
import app.theme.ColorPalette

/**
 * Each category must have a non-null name, because the label uses name!! with no filter.
 * selectedIds is changed in place here by every click.
 */
@Composable
fun CategorySelector(
    categories: List<OpcCategory>,
    onCategoryClick: (List<Long>) -> Unit,
    enabled: Boolean,
    selectedIds: SnapshotStateList<Long>,
) {

    for (category in categories) {
        // remember has no key, so the chip's starting value is read from selectedIds only at its
        // first composition.
        val mutableState = remember { mutableStateOf(selectedIds.contains(category.id)) }
        val selected = mutableState.value

        FilterChip(
            selected = selected,
            onClick = remember(
                category,
                onCategoryClick
            ) {
                {
                    // Toggle the chip and report the updated selection
                    val nowSelected = !mutableState.value
                    mutableState.value = nowSelected
                    // Adding or removing the id keeps selectedIds matching the chip's new state.
                    if (nowSelected) selectedIds.add(category.id) else selectedIds.remove(category.id)
                    // toList hands the callback a copy of the selection rather than the live list.
                    onCategoryClick(selectedIds.toList())
                }
            },
            label = {
                Text(
                    category.name!!,
                    fontSize = 14.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            },
            modifier = Modifier.height(30.dp),
            shape = RoundedCornerShape(10.dp),
            enabled = enabled,
            border = BorderStroke(0.5.dp, ColorPalette.Shadow),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color.Transparent,
                selectedContainerColor = ColorPalette.Container
            )
        )
    }
}
