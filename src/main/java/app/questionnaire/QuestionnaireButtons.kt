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
import a3.m2_2
import f2.u_2
import q1.i_2
import w1.c4_2
import app.ui3.ClickableCard

/**
 * UI components for the questionnaire flow.
 */

object QuestionnaireButtons {
    /**
     * Plain Float values with no unit; the button below takes its size from btnType, not from
     * these.
     */
    const val buttonWidth = 144f
    const val buttonHeight = 96f
    const val buttonPadding = 36f

    /**
     * Shared by every button's content: 12sp text on a 16sp line.
     */
    val buttonTextStyle = AppTypography.headlineStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)

    @Composable
    fun CancelButton(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape = LayoutDefaults.buttonShape,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            ColorPalette.Surface,
            m2_2.f,
            m2_2.b(0.5f, ColorPalette.Surface),
            m2_2.f
        ),
        elevation: u_2 = ButtonDefaults.b(),
        contentPadding: PaddingValues = LayoutDefaults.contentPadding,
        interactionSource: i_2 = c4_2.a(),
        btnType: DpSize = LayoutDefaults.accentColor,
        content: @Composable RowScope.() -> Unit
    ) {
        val height = btnType.height

        val width = btnType.width

        // The fixed size comes after the caller's modifier in the chain, and the border is always
        // null here.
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
            // Children of content inherit buttonTextStyle unless they set their own style.
            ProvideTextStyle(buttonTextStyle) {
                content()
            }
        }
    }
}
