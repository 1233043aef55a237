/*
 * Shows the empty-cart message as a single lazy list item whose height the caller controls.
 */
package app.community.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.text.FontWeights
import app.theme.ColorPalette
import androidx.compose.material3.Text as AppText

/**
 * LazyList item: centered "There is nothing in your cart" message.
 */
@Composable
internal fun LazyItemScope.EmptyCartItem(
    minHeight: Float
) {
    // minHeight is read as dp. defaultMinSize applies it only when the incoming constraints set no
    // minimum of their own. For example, 200f gives a box at least 200.dp tall with the text
    // centered in it.
    Box(
        modifier = Modifier.defaultMinSize(minHeight = minHeight.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = stringResource(StringResIds.there_is_nothing_in_your_cart),
            color = ColorPalette.Shadow,
            fontSize = 12.sp,
            fontWeight = FontWeights.Body,
            lineHeight = 24.sp
        )
    }
}
