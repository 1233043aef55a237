package profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import material.AppIconButton

/** Top app bar action that opens the profile editor. */
class TopBarContent(val onAction: () -> Unit) : (RowScope, Composer, Int) -> Unit {
    /**
     * Draws unless changed masked with 0x11 equals 0x10 while h() is true.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // onAction is passed through unchanged. Example: changed 0x11 masks to 0x11, so the
            // button is always drawn.
            AppIconButton(
                onAction,
                null,
                false,
                null,
                null,
                null,
                ProfileSingletons.editButton,
                composer,
                805306368,
                510
            )
        }
    }
}
