/*
 * Draws the top bar of the list screen as one row: a filter icon button, a search chip that takes
 * up the free width, and a cart button shown only when the cart status is not HIDDEN. When visible
 * is false, the row is not removed. It is drawn at half opacity and every control is disabled, so
 * it keeps its space but ignores taps. Clicks are passed straight to the caller's callbacks. The
 * cart button's icon and badge come from CartButtonContent.
 */
package app.opc.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.JalletiaTextButton
import app.di.DrawableRes
import res.StringResIds
import app.theme.ColorPalette
import com.jalletia.one.view.fragment.community.opc.main.CartStatus

@Composable
fun CartBar(
    visible: Boolean,
    cartStatus: CartStatus,
    modifier: Modifier,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCartClick: () -> Unit
) {
    // When visible is false, the whole row is drawn at half opacity (0.5f) instead of 1f.
    val alpha = when (visible) {
        true -> 1f
        else -> 0.5f
    }

    // The caller's modifier is applied first and the alpha is chained after it, so the caller's
    // size and padding stay as given.
    Row(
        modifier = modifier.then(Modifier.alpha(alpha)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        JalletiaTextButton(
            onClick = onFilterClick,
            enabled = visible,
            contentPadding = PaddingValues(1.dp)
        ) {
            Image(
                painter = painterResource(DrawableRes.filter),
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // selected is always false, so the chip never shows a checked state and behaves as a plain
        // search button.
        FilterChip(
            selected = false,
            onClick = onSearchClick,
            label = { Text(text = stringResource(StringResIds.search)) },
            modifier = Modifier
                .height(28.dp)
                .weight(1f),
            enabled = visible,
            leadingIcon = {
                Icon(
                    painter = painterResource(DrawableRes.search),
                    contentDescription = null
                )
            },
            shape = RoundedCornerShape(5),
            colors = FilterChipDefaults.filterChipColors(containerColor = Color.White),
            border = BorderStroke(0.5.dp, ColorPalette.Border)
        )

        // The spacer sits inside the check, so a hidden cart leaves no trailing gap after the
        // chip.
        if (cartStatus != CartStatus.HIDDEN) {
            Spacer(modifier = Modifier.width(8.dp))
            JalletiaTextButton(
                onClick = onCartClick,
                modifier = Modifier
                    .height(32.dp)
                    .width(32.dp),
                enabled = visible,
                contentPadding = PaddingValues(1.dp)
            ) {
                // Draws the cart icon, plus a dot badge only when the status is WITH_ITEMS.
                CartButtonContent(cartStatus)
            }
        }
    }
}
