/*
 * Row content for a button that shows text in the buttonStyle of the typography read from
 * ThemeLocals.LocalTypography.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

class AppButtonText(val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // When the changed bits report no new input and the composer may skip, the earlier output
        // is kept as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).buttonStyle
            TextKt.b(
                text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 0, 0, 65534
            )
        }
    }
}
