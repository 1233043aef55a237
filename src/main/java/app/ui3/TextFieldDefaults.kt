package app.ui3

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import app.theme.Palette
import androidx.compose.ui.graphics.Color

object TextFieldDefaults {

    @JvmField
    val spacing: Float = 16f
    @JvmField
    val borderWidth: Float = 2f
    @JvmField
    val zeroPadding: PaddingValuesImpl = PaddingValuesImpl(0f, 0f, 0f, 0f)

    @JvmStatic
    fun textFieldColors(color: Long, composer: Composer?): f2.l0_2 {
        // A null composer throws here. Every L call must be matched by the F call before
        // returning.
        composer!!.L(-783749895)

        val firstColor = Color.White
        val secondColor = Color.Transparent

        val thirdColor = Color.Black
        val baseColor = Palette.neutral
        val muted = baseColor.copy(alpha = 0.75f)
        val faint = baseColor.copy(alpha = 0.25f)
        val mutedSecond = baseColor.copy(alpha = 0.75f)

        val mutedThird = baseColor.copy(alpha = 0.75f)

        // Arguments are positional. secondColor fills two slots, and mutedSecond and mutedThird
        // equal muted (all 0.75f of neutral).
        val colors = f2.l0_2.a(
            f2.m0_2.a(composer),
            firstColor,
            secondColor,
            thirdColor,
            secondColor,
            muted,
            faint,
            thirdColor,
            color,
            mutedSecond,
            mutedThird,
            2112
        )
        composer.endReplaceGroup()
        return colors
    }
}
