/*
 * Draws one selectable category chip as a Material 3 FilterChip with a fixed 30dp height, 10dp
 * rounded corners, a 0.5dp shadow-coloured border and bold black 14sp text on a 24sp line.
 */
package app.community.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * One category chip of CategorySelector and CategoryPicker: [text] as the label, marked while
 * [selected]; a tap calls [onClick] while [enabled].
 */
@Composable
fun CategoryButton(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Unselected chips keep a transparent container and selected ones fill with
    // ColorPalette.Container. While enabled is false the chip takes no taps, so onClick is not
    // called.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text,
                fontSize = 14.sp,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        },
        modifier = Modifier.height(30.dp),
        shape = RoundedCornerShape(10.dp),
        enabled = enabled,
        border = BorderStroke(0.5.dp, ColorPalette.Shadow),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.Transparent,
            selectedContainerColor = ColorPalette.Container
        )
    )
}
