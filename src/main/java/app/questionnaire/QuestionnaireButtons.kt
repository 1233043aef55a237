/*
 * Holds button sizing constants, a shared text style and a CancelButton composable built on
 * ClickableCard. CancelButton takes its fixed size from the btnType DpSize and appends it to the
 * caller's modifier. It passes shape, colors, elevation, padding and the interaction source
 * through with no border. It wraps the content in buttonTextStyle, so text inside inherits the
 * smaller headline style.
 */
package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import app.theme.ColorPalette
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonElevation
import app.ui3.ClickableCard

/**
 * UI components for the questionnaire flow.
 */

object QuestionnaireButtons {
    /**
     * These are plain Float values, not Dp, so a caller must convert them; for example,
     * buttonWidth.dp gives 144dp.
     */
    const val buttonWidth = 144f
    const val buttonHeight = 96f
    const val buttonPadding = 36f

    /**
     * Copies the headline style and overrides only the size and line height (12sp text on a 16sp
     * line), so font family and weight still follow AppTypography.headlineStyle.
     */
    val buttonTextStyle = AppTypography.headlineStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)

    /**
     * By default the container uses the Surface color with white content, and when disabled the
     * container drops to half alpha.
     */
    @Composable
    fun CancelButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape = LayoutDefaults.buttonShape,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            ColorPalette.Surface,
            Color.White,
            ColorPalette.Surface.copy(alpha = 0.5f),
            Color.White
        ),
        elevation: ButtonElevation = ButtonDefaults.b(),
        contentPadding: PaddingValues = LayoutDefaults.contentPadding,
        interactionSource: MutableInteractionSource = InteractionSourceKt.a(),
        btnType: DpSize = LayoutDefaults.accentColor,
        content: @Composable RowScope.() -> Unit
    ) {
        // Width and height come only from btnType. They are chained after the caller's modifier,
        // so size constraints the caller sets earlier still bound this fixed size.
        val height = btnType.height

        val width = btnType.width

        // The border is always null here, whatever the caller wants.
        ClickableCard(
            onClick = onClick,

            modifier = modifier.then(
                Modifier.size(
                    width = width,
                    height = height
                )
            ),
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = null,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // ProvideTextStyle sets the local text style, so any Text in content uses
            // buttonTextStyle unless it passes its own style.
            ProvideTextStyle(buttonTextStyle) {
                content()
            }
        }
    }
}
