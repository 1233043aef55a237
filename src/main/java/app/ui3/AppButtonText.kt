package app.ui3

import androidx.compose.foundation.layout.b2_2
import f2.f9_2

class AppButtonText(val text: String) : Function3<b2_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        button: b2_2,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The text style comes from ThemeLocals.LocalTypography. The cast throws if the
            // provided value is not an AppTypography.
            val style = (composer.k(ThemeLocals.LocalTypography) as AppTypography).buttonStyle
            f9_2.b(
                text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 0, 0, 65534
            )
        }
    }
}
