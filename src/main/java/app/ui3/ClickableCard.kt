/*
 * Wraps Material 3 Button in three variants that add a loading flag: while it is true, a small
 * circular progress indicator replaces the caller's content. AppButton passes its styling
 * arguments straight to Button and swaps content itself. AppOutlinedButton and AppTextButton call
 * AppButton with elevation set to null and with their own defaults for shape, colors and padding.
 * Neither wrapper forwards loading, so AppButton always runs their lambda, and the wrapper makes
 * the loading check inside that lambda.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Size and stroke of the progress indicator shared by all three variants.
 */
val ButtonProgressSize = 16.dp
val ButtonProgressStrokeWidth = 1.5.dp
val ButtonCornerShape = RoundedCornerShape(5.dp)

@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = FilledButtonShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        // While loading, a progress indicator takes the place of the content
        if (loading) {
            // Tinted with colors.contentColor, the enabled content color, whatever enabled is; the
            // wrappers instead read LocalContentColor, which Button sets for the current enabled
            // state.
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonProgressSize),
                color = colors.contentColor,
                strokeWidth = ButtonProgressStrokeWidth,
            )
        } else {
            content()
        }
    }
}

/**
 * The default border is a 1dp stroke in the content color when enabled and in the disabled content
 * color otherwise, so it follows whatever colors are passed in.
 */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = OutlinedButtonShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    border: BorderStroke = BorderStroke(1.dp, if (enabled) colors.contentColor else colors.disabledContentColor),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // loading stays at its false default here, so AppButton renders the lambda below, which does
    // the loading check itself.
    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = null,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        if (loading) {
            // Inside Button's content, LocalContentColor is the color Button supplies, so the
            // indicator matches the label in both enabled and disabled states.
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonProgressSize),
                color = LocalContentColor.current,
                strokeWidth = ButtonProgressStrokeWidth,
            )
        } else {
            content()
        }
    }
}

/**
 * Unlike the other two variants, modifier defaults to Modifier here, and padding defaults to the
 * text-button padding.
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = TextButtonShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    // Same delegation as the outlined variant: no elevation, and the loading check happens in this
    // lambda.
    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = null,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonProgressSize),
                color = LocalContentColor.current,
                strokeWidth = ButtonProgressStrokeWidth,
            )
        } else {
            content()
        }
    }
}
