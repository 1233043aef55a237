/*
 * Draws a radio button as a clickable, transparent card with an animated border stroke and a
 * centred filled dot. Colours come from the colors argument, are chosen by the enabled and
 * selected flags, and animate whenever they change. The outer size comes from contentPadding and
 * the dot size from spacing. Both shapes come from the border pair.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HostActivity = RadioButtonDefaults.colors(),
    border: BorderContentPair = BorderContentPair(CircleShape, CircleShape),
    strokeWidth: Dp = RadioButtonDefaults.StrokeWidth,
    contentPadding: Dp = RadioButtonDefaults.ContentPadding,
    spacing: Dp = RadioButtonDefaults.Spacing,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The border colour depends only on enabled, not on selected, so selection shows only through
    // the dot's colour.
    val borderColor by animateColorAsState(
        if (enabled) colors.borderColor else colors.disabledBorderColor,
        label = "AcmeRadioButton#borderColor"
    )
    // There are four cases: enabled and selected gives selectedColor, and enabled but unselected
    // gives unselectedColor. The two disabled cases use the matching disabled colours. The dot is
    // drawn in every case, including when the button is unselected.
    val contentColor by animateColorAsState(
        if (enabled) {
            if (selected) colors.selectedColor else colors.unselectedColor
        } else {
            if (selected) colors.disabledSelectedColor else colors.disabledUnselectedColor
        },
        label = "AcmeRadioButton#contentColor"
    )

    Box(modifier = modifier) {
        // The card takes clicks only while enabled. The caller's interactionSource lets outside
        // code observe presses on it. A transparent container with zero elevation leaves only the
        // stroke visible.
        Card(
            onClick = { onClick() },
            modifier = Modifier.size(contentPadding),
            enabled = enabled,
            shape = border.border,
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(0.dp),
            border = BorderStroke(strokeWidth, borderColor),
            interactionSource = interactionSource
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The dot is a square of size spacing, filled in the shape border.content and
                // centred by the full-size parent box.
                Box(Modifier.size(spacing).background(contentColor, border.content))
            }
        }
    }
}
