/*
 * Holds the fixed pieces of the filter sheet as composable lambda values, so callers pass the same
 * instance each time instead of writing new lambdas. Lambdas with a LazyItemScope receiver are
 * meant for LazyListScope.item, as FilterListBuilder uses them. Those with a RowScope receiver fit
 * a row-shaped content slot, such as a button's.
 */
package app.pelsano.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import app.theme.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.Divider
import androidx.compose.foundation.lazy.LazyItemScope
import res.StringResIds
import resources2.StringResources

object FilterSheetComposables {

    /**
     * Emits nothing; use it where a composable slot must be filled but should stay empty.
     */
    val placeholder: @Composable () -> Unit = {}

    /**
     * Screen padding applies on all four sides, so the 1dp line gets vertical space above and
     * below as well as inset edges.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit =
        {
            Divider(
                modifier = Modifier
                    .padding(Dimens.screenPadding)
                    .fillMaxWidth(1f),
                thickness = 1.dp,
                color = ColorPalette.Shadow
            )
        }

    val levelsHeader: @Composable LazyItemScope.() -> Unit =
        {
            AppText(
                text = StringResources.get(StringResIds.levels),
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 40.sp
            )
            Spacer(
                Modifier.height(16.dp)
            )
        }

    /**
     * Draws the same padded 1dp divider as dividerItem rather than an empty gap.
     */
    val spacer: @Composable LazyItemScope.() -> Unit =
        {
            Divider(
                modifier = Modifier
                    .padding(Dimens.screenPadding)
                    .fillMaxWidth(1f),
                thickness = 1.dp,
                color = ColorPalette.Shadow
            )
        }

    val clearFiltersLabel: @Composable RowScope.() -> Unit =
        {
            AppText(
                text = StringResources.get(StringResIds.clear_filters),
                color = ColorPalette.Link,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        }

    /**
     * Unlike clearFiltersLabel, it sets no color, so the text takes the color supplied by its
     * surroundings.
     */
    val doneLabel: @Composable RowScope.() -> Unit =
        {
            AppText(
                text = StringResources.get(StringResIds.done),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        }
}
