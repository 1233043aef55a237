/*
 * Builds the rows of a lazy list of document categories and reports which category the user taps.
 * An instance is passed to a LazyColumn as its content lambda. invoke adds one item per category,
 * and each item is a padded column holding a title row and a divider. A tap on an item hands its
 * category to onSelect.
 */
package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.theme.ColorPalette
import com.jalletia.one.obtavo.model.DocumentCategory
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import resources2.IconResources

class CategoryListBuilder(
    private val items: List<DocumentCategory>,
    private val onSelect: (DocumentCategory) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so items are identified by position, and reordering the list recomposes
        // the rows by index.
        scope.items(items) { category ->
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onSelect(category) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null name shows as an empty title, and weight(1f) lets the text fill the
                    // row so the chevron sits at the end.
                    AppText(text = category.categoryName ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    Icon(
                        painter = IconResources.painter(DrawableRes.ic_chevron_right),
                        contentDescription = null,
                        tint = ColorPalette.Link
                    )
                }
                HorizontalDivider()
            }
        }
    }
}
