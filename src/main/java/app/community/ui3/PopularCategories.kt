/*
 * Shows a titled, horizontally scrolling row of chips for the categories that are named, active
 * and recommended, and passes the tapped category to the caller. Nothing is drawn, not even the
 * header, when no category qualifies. The chips are never shown as selected, so they work as plain
 * buttons rather than as a toggle set.
 */
package app.community.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.domain.OpcCategory
import res.R.string as SR
import app.theme.ColorPalette

@Composable
fun PopularCategories(
    categories: List<OpcCategory>,
    modifier: Modifier,
    onCategoryClick: (OpcCategory) -> Unit
) {

    // The flags are compared to true, so a null isActive or isRecommended leaves the category out.
    // The name check also keeps the name!! below from throwing.
    val popularCategories = categories.filter { it.name?.isNotEmpty() == true && it.isActive == true && it.isRecommended == true }

    if (popularCategories.isEmpty()) {
        // Returning here skips the Column entirely, so the caller's modifier, with any padding it
        // carries, takes up no space.
        return
    }

    Column(
        modifier,
    ) {
        Text(
            text = stringResource(SR.popular_categories),
            fontSize = 16.sp,
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )

        Spacer(Modifier.height(8.dp))

        // The scroll state is remembered, so the scroll offset survives recompositions. All chips
        // are composed at once, not lazily.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top,
        ) {
            // Each click lambda is remembered by category and callback, so a chip keeps the same
            // lambda until one of them changes.
            popularCategories.forEach { category ->
                FilterChip(
                    selected = false,
                    modifier = Modifier.height(30.dp).padding(end = 12.dp),
                    onClick = remember(category, onCategoryClick) { { onCategoryClick(category) } },
                    label = {
                        Text(
                            category.name!!,
                            fontSize = 14.sp,
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 24.sp
                        )
                    },
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(0.5.dp, ColorPalette.Shadow),
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.Transparent,
                    ),
                )
            }
        }
    }
}
