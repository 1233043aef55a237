package app.community.screens

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/** Back chevron icon. */
object BackIconLambda : Function3<@ParameterName(name = "paddingValues") RowScope, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    /**
     * paddingValues is never read. Whether the call is skipped depends only on the 0x11 bits of
     * changed and h().
     */
    override fun invoke(
        paddingValues: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // 0x11 keeps bits 0 and 4. The value 16 means bit 4 is set and bit 0 is clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImageKt.a(
                painterResource(composer, res.Drawables.ic_topbar_system_chevron_left),
                null,
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                124,
            )
        }
    }
}
