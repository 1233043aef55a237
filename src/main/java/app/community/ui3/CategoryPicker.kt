/*
 * Shows a heading and one CategoryButton per category, letting the user toggle categories on and
 * off. Selection lives in a remembered SnapshotStateList, so changing it recomposes the buttons.
 * Each click first reports the category id to onClick and then flips that id in the local list.
 * Nothing is drawn when the category list is null or empty.
 */
package app.community.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.ui3.BoxLayouts

@Composable
fun <T> CategoryPicker(
    categories: List<CategoryItem<T>>?,
    selectedCategoryIds: List<T>?,
    modifier: Modifier?,
    enabled: Boolean,
    onClick: (T) -> Unit
) {
    if (categories.isNullOrEmpty()) return

    // Seeded once from the initial selection, then toggled locally
    val selfCategoryIds = remember {
        if (!selectedCategoryIds.isNullOrEmpty()) {
            // toMutableStateList copies the ids, so local toggling never changes the caller's
            // list.
            selectedCategoryIds.toMutableStateList()
        } else {
            SnapshotStateList<T>()
        }
    }

    val opacity = if (enabled) 1f else 0.5f

    Column(
        modifier = modifier!!.then(Modifier.alpha(opacity)),
        horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(StringResIds.search_by_category),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        BoxLayouts.BoxWithContent(
            spacing = 6.dp,
            verticalSpacing = 6.dp
        ) {
            categories.forEach { category ->
                CategoryButton(
                    text = category.title,
                    selected = selfCategoryIds.any { it == category.id },
                    enabled = enabled
                ) {
                    onClick(category.id)
                    if (selfCategoryIds.any { it == category.id }) {
                        // removeIf drops every matching entry, so a seed of [a, a] becomes empty
                        // after one click, and the next click gives [a].
                        selfCategoryIds.removeIf { it == category.id }
                    }
                    else
                    {
                        selfCategoryIds.add(category.id)
                    }
                }
            }
        }
    }
}
