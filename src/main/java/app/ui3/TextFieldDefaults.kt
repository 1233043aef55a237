package app.ui3

import androidx.compose.foundation.layout.s1_2
import androidx.compose.runtime.Composer
import app.theme.Palette

object TextFieldDefaults {

    @JvmField
    val spacing: Float = 16f
    @JvmField
    val borderWidth: Float = 2f
    @JvmField
    val zeroPadding: s1_2 = s1_2(0f, 0f, 0f, 0f)

    @JvmStatic
    fun textFieldColors(color: Long, composer: Composer?): f2.l0_2 {
        // A null composer throws here. Every L call must be matched by the F call before
        // returning.
        composer!!.L(-783749895)

        val firstColor = a3.m2_2.f
        val secondColor = a3.m2_2.i

        val thirdColor = a3.m2_2.b
        val baseColor = Palette.neutral
        val muted = a3.m2_2.b(0.75f, baseColor)
        val faint = a3.m2_2.b(0.25f, baseColor)
        val mutedSecond = a3.m2_2.b(0.75f, baseColor)

        val mutedThird = a3.m2_2.b(0.75f, baseColor)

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
        composer.F()
        return colors
    }
}
