/*
 * Holds composable lambdas as fixed values in one object, so every caller reuses the same
 * instances across recompositions. They cover an empty slot, a tab item with fixed selected and
 * unselected colors, a single-line popular header, and two no-items messages for lazy lists that
 * differ only in padding and alignment.
 */
package app.community.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors
import androidx.compose.material3.Text
import res.StringResIds
import resources2.StringResources
import app.theme.ColorPalette

object CommunitySingletons {

    /**
     * Renders nothing; it fills a composable slot where no content is wanted.
     */
    val emptyContentLambda: @Composable () -> Unit = {}

    /**
     * Each tab uses the theme's onBackground color when selected and the palette's Highlight color
     * otherwise.
     */
    val tabRowLambda: @Composable (TabData) -> Unit = { data ->
        TabItem(
            data = data,
            selectedTextColor = AppColors.onBackground,
            unselectedTextColor = ColorPalette.Highlight,
        )
    }

    /**
     * Centred variant with wide, even padding: 56dp at each side and 64dp above and below.
     */
    val noItemsLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            StringResources.stringResource(StringResIds.there_are_no_items_at_this_moment),
            modifier = Modifier.padding(horizontal = 56.dp, vertical = 64.dp),
            color = ColorPalette.Divider,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }

    /**
     * Bold header spanning the full width; text longer than one line is cut off.
     */
    val popularHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            StringResources.stringResource(StringResIds.popular),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = AppColors.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
            maxLines = 1,
        )
    }

    /**
     * Left-aligned variant with uneven padding, 10dp above and 24dp below, and the default text
     * alignment.
     */
    val noItemsPaddedLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            StringResources.stringResource(StringResIds.there_are_no_items_at_this_moment),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
            color = ColorPalette.Divider,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
        )
    }
}
