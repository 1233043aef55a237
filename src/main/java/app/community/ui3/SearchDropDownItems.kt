/*
 * Draws one row of the search dropdown. The row's background alternates with the index, a click
 * calls onSelect with the item's name, and the part of the name that matches the query is shown in
 * bold. SearchDropDownItems keeps the list, the enabled flag, the callback and the query for all
 * rows, and invoke renders the entry at one index.
 */
package app.community.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.ColorPalette
import com.jalletia.one.community.model.domain.OpcSearchDropDown

class SearchDropDownItems(
    private val items: List<OpcSearchDropDown>,
    val enabled: Boolean,
    val onSelect: (String) -> Unit,
    private val query: String
) {
    /**
     * index must lie within items, because items[index] is read without a check.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val s = items[index].name
        // Even indexes use ColorPalette.Tertiary and odd ones ColorPalette.Selected, which gives
        // alternating stripes.
        val bg = if (index % 2 == 0) ColorPalette.Tertiary else ColorPalette.Selected
        // Keyed on the name and onSelect, so each row keeps its click lambda across
        // recompositions; when enabled is false, clickable ignores taps.
        val onClick = remember(s, onSelect) { { onSelect(s) } }
        val modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(bg)
            .then(
                Modifier.clickable(
                    enabled = enabled,
                    onClick = onClick
                )
            )
            .padding(horizontal = 16.dp)

        // Split the name into the parts before, at and after the first match of the query
        val startIndex = s.indexOf(query)
        // indexOf is case-sensitive. For "apple pie" and "pie", startIndex is 6 and endIndex is 8,
        // so pre is "apple ", q is "pie" and post is empty. With no match, startIndex is -1 and
        // the whole name goes into pre.
        val endIndex = startIndex + (query.length - 1)
        val pre = if (startIndex > -1) s.substring(0, startIndex) else s
        val q = if (startIndex > -1) s.substring(startIndex, endIndex + 1) else ""
        val post = if (startIndex > -1) s.substring(endIndex + 1) else ""
        val annotatedString = buildAnnotatedString {
            if (pre.isNotEmpty()) {
                // pre is non-empty only when the match comes after the start or is missing, and in
                // both cases the name does not start with the query, so pre gets normal weight.
                withStyle(style = SpanStyle(fontWeight = if(s.startsWith(query)) FontWeight.Bold else FontWeight.Normal)) {
                    append(pre)
                }
            }
            if (q.isNotEmpty()) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(q)
                }
            }
            if (post.isNotEmpty()) {
                // When the name ends with the query, the trailing match in the tail is bolded. "abab"
                // with "ab" bolds both runs. An empty query makes the whole name bold.
                val plain = if (!s.endsWith(query)) post else if (query.isEmpty()) "" else post.dropLast(query.length)
                withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(plain)
                }
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Appends the part of post that plain left out, which is empty when plain
                    // covers all of post.
                    append(post.substring(plain.length))
                }
            }
        }

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = annotatedString,
                fontSize = 20.sp,
                lineHeight = 24.sp
            )
        }
    }
}
