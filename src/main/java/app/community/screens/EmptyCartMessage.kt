/*
 * Draws a placeholder row in a lazy list that tells the user the cart is empty, centred in a
 * full-width box whose minimum height comes from the constructor.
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
import app.theme.ColorPalette
import app.text.FontWeights as TextWeights
import androidx.compose.material3.Text as AppText

class EmptyCartMessage(
    private val height: Float,
) {
    @Composable
    fun LazyItemScope.Content() {
        // defaultMinSize lets the box grow past height when the text needs more room. height is
        // read as dp, so 120f gives a box at least 120.dp tall.
        Box(
            modifier = Modifier.defaultMinSize(minHeight = height.dp).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = stringResource(StringResIds.there_is_nothing_in_your_cart),
                color = ColorPalette.Divider,
                fontSize = 12.sp,
                fontWeight = TextWeights.body,
                lineHeight = 24.sp,
            )
        }
    }
}
