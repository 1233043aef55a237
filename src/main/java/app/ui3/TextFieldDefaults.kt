/*
 * Keeps shared text-field sizes and builds a Material3 TextFieldColors from fixed colors,
 * Palette.neutral at reduced alpha, and the caller's color.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.Palette
import androidx.compose.ui.graphics.Color

object TextFieldDefaults {

    @JvmField
    val spacing: Float = 16f
    @JvmField
    val borderWidth: Float = 2f
    @JvmField
    val zeroPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)

    @Composable
    fun textFieldColors(color: Color): TextFieldColors {
        val firstColor = Color.White
        val secondColor = Color.Transparent

        val thirdColor = Color.Black
        val baseColor = Palette.neutral
        // An alpha of 0.75 keeps three quarters of the neutral color's opacity, while 0.25 keeps
        // one quarter.
        val muted = baseColor.copy(alpha = 0.75f)
        val faint = baseColor.copy(alpha = 0.25f)
        // mutedSecond and mutedThird hold the same value as muted.
        val mutedSecond = baseColor.copy(alpha = 0.75f)

        val mutedThird = baseColor.copy(alpha = 0.75f)

        // The arguments are positional, so their order decides which color slot each value fills,
        // and reordering them swaps colors between roles.
        val colors = androidx.compose.material3.TextFieldDefaults.colors(
            firstColor,
            secondColor,
            thirdColor,
            secondColor,
            muted,
            faint,
            thirdColor,
            color,
            mutedSecond,
            mutedThird
        )
        return colors
    }
}
