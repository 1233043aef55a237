/*
 * Supplies the slot content that a filter sheet uses: a divider for list items, labels for its
 * action buttons and an empty filler. Each piece is a lambda stored in a property, and its
 * receiver type limits where it can be used. LazyItemScope pieces go inside lazy list items, and
 * RowScope pieces go in button content.
 */
package app.community.postsheet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import app.theme.ColorPalette
import res.StringResIds

object FilterSheetComposables {
/**
 * Draws nothing, so it can fill a slot that requires a composable without showing anything.
 */
val placeholderContent: @Composable () -> Unit = {}
/**
 * Uses the same contentPadding on every side, so the line is inset from the list edges and spaced
 * from the items around it.
 */
val dividerContent: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .fillMaxWidth(),
        thickness = 1.dp,
        color = ColorPalette.Shadow
    )
}
val clearFiltersContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringResIds.clear_filters),
        color = ColorPalette.Link,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp
    )
}
/**
 * Sets no color, so the label takes the content color of the button it sits in, unlike the
 * link-colored clear label.
 */
val doneContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringResIds.done),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp
    )
}

}
