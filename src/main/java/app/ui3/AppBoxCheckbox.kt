/*
 * Two composables draw a square, clickable checkbox made of a Card with an animated border and an
 * inner padded box filled with an animated color; the second one also draws a tinted checkmark
 * icon inside that box. Neither composable stores the checked value: a click only calls onChange
 * with its negation, so the caller must pass the new value back in as checked. Each color is
 * picked from CheckboxColors by two tests, enabled first and then checked, and is animated toward
 * its new target when either of them changes.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppColors
import app.resources.R

/**
 * Defaults give a black fill when checked and a clear fill when unchecked, with rectangular border
 * and fill shapes; shape.border outlines the Card and shape.box clips the inner fill.
 */
@Composable
internal fun AppBoxCheckbox(checked : Boolean,
                            onChange : (Boolean) -> Unit,
                            modifier : Modifier = Modifier,
                            enabled : Boolean = true,
                            colors : CheckboxColors = CheckboxDefaults.colors().copy(
                                checkedBoxColor = Color.Black,
                                uncheckedBoxColor = Color.Transparent,
                                disabledCheckedBoxColor = AppColors.disabled.copy(alpha = 0.75f),
                                disabledUncheckedBoxColor = AppColors.disabled.copy(alpha = 0.25f),
                                checkedBorderColor = AppColors.outline,
                                uncheckedBorderColor = AppColors.outline,
                                disabledBorderColor = AppColors.disabled.copy(alpha = 0.75f),
                                disabledUncheckedBorderColor = AppColors.disabled.copy(alpha = 0.75f)),
                            shape : BorderBox = BorderBox(RectangleShape, RectangleShape),
                            borderWidth : Dp = Spacing.borderWidth.dp,
                            boxWidth : Dp = Spacing.largeSpacing.dp,
                            padding : PaddingValues = Spacing.contentPadding,
                            interactionSource : MutableInteractionSource = remember { MutableInteractionSource() })
{
    // Picks one of four border colors; for example enabled and checked gives checkedBorderColor,
    // while disabled and unchecked gives disabledUncheckedBorderColor.
    val borderColor by animateColorAsState(
        if (enabled) {
            if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
        } else {
            if (checked) colors.disabledBorderColor else colors.disabledUncheckedBorderColor
        },
        label = "AppBoxCheckbox#borderColor")
    // With the defaults, a disabled box is the disabled color at alpha 0.75 when checked and 0.25
    // when unchecked, so the two states stay apart.
    val boxColor by animateColorAsState(
        if (enabled) {
            if (checked) colors.checkedBoxColor else colors.uncheckedBoxColor
        } else {
            if (checked) colors.disabledCheckedBoxColor else colors.disabledUncheckedBoxColor
        },
        label = "AppBoxCheckbox#boxColor")

    // The caller's modifier goes on this outer Box, while the Card keeps its own fixed size of
    // boxWidth.
    Box(modifier = modifier) {
        // The container is transparent in both states, so only the inner box shows a fill; when
        // enabled is false the Card takes no clicks and onChange is not called.
        Card(onClick = { onChange(!checked) },
             modifier = Modifier.size(boxWidth),
             enabled = enabled,
             shape = shape.border,
             colors = CardDefaults.cardColors(containerColor = Color.Transparent,
                                              disabledContainerColor = Color.Transparent),
             elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
             border = BorderStroke(borderWidth, borderColor),
             interactionSource = interactionSource) {
            // Padding insets the fill from the border; for example a 4dp padding leaves a 4dp
            // clear ring between the border stroke and the colored area.
            Box(modifier = Modifier.padding(padding).fillMaxSize().background(boxColor, shape.box))
        }
    }
}

/**
 * Differs from AppBoxCheckbox in its defaults (4dp rounded corners, CheckboxSpacing sizes, a black
 * checked border) and in the checkmark painter drawn over the fill.
 */
@Composable
internal fun AppBoxCheckboxWithCheckmark(checked : Boolean,
                                         onChange : (Boolean) -> Unit,
                                         modifier : Modifier = Modifier,
                                         enabled : Boolean = true,
                                         colors : CheckboxColors = CheckboxDefaults.colors().copy(
                                             checkedCheckmarkColor = Color.White,
                                             uncheckedCheckmarkColor = Color.Transparent,
                                             checkedBoxColor = Color.Black,
                                             uncheckedBoxColor = Color.Transparent,
                                             disabledCheckedBoxColor = AppColors.disabled.copy(alpha = 0.75f),
                                             disabledUncheckedBoxColor = AppColors.disabled.copy(alpha = 0.25f),
                                             checkedBorderColor = Color.Black,
                                             uncheckedBorderColor = AppColors.outline,
                                             disabledBorderColor = AppColors.disabled.copy(alpha = 0.75f),
                                             disabledUncheckedBorderColor = AppColors.disabled.copy(alpha = 0.75f)),
                                         shape : BorderBox = BorderBox(RoundedCornerShape(4.dp), RoundedCornerShape(4.dp)),
                                         borderWidth : Dp = CheckboxSpacing.borderWidth,
                                         boxWidth : Dp = CheckboxSpacing.spacing,
                                         padding : PaddingValues = CheckboxSpacing.contentPadding,
                                         interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
                                         checkmark : Painter = painterResource(R.drawable.check_mark_small))
{
    // The border and box colors use the same four-way choice as AppBoxCheckbox, and the animation
    // labels are also the same.
    val borderColor by animateColorAsState(
        if (enabled) {
            if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
        } else {
            if (checked) colors.disabledBorderColor else colors.disabledUncheckedBorderColor
        },
        label = "AppBoxCheckbox#borderColor")
    val boxColor by animateColorAsState(
        if (enabled) {
            if (checked) colors.checkedBoxColor else colors.uncheckedBoxColor
        } else {
            if (checked) colors.disabledCheckedBoxColor else colors.disabledUncheckedBoxColor
        },
        label = "AppBoxCheckbox#boxColor")
    // When disabled, the checkmark is the checked checkmark color at alpha 0.25 if checked and
    // Color.Transparent if not, so uncheckedCheckmarkColor is used only while enabled.
    val checkmarkColor by animateColorAsState(
        if (enabled) {
            if (checked) colors.checkedCheckmarkColor else colors.uncheckedCheckmarkColor
        } else {
            if (checked) colors.checkedCheckmarkColor.copy(alpha = 0.25f) else Color.Transparent
        },
        label = "AppBoxCheckbox#checkmarkColor")

    Box(modifier = modifier) {
        Card(onClick = { onChange(!checked) },
             modifier = Modifier.size(boxWidth),
             enabled = enabled,
             shape = shape.border,
             colors = CardDefaults.cardColors(containerColor = Color.Transparent,
                                              disabledContainerColor = Color.Transparent),
             elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
             border = BorderStroke(borderWidth, borderColor),
             interactionSource = interactionSource) {
            Box(modifier = Modifier.padding(padding).fillMaxSize().background(boxColor, shape.box)) {
                // The icon is drawn in every state and disappears when unchecked only because its
                // tint becomes transparent; contentDescription is null, so the icon itself has no
                // accessibility label.
                Icon(painter = checkmark,
                     contentDescription = null,
                     tint = checkmarkColor)
            }
        }
    }
}
