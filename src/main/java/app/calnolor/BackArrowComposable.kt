package app.calnolor

import androidx.compose.runtime.Composer
import material.AppBarHost
import kotlin.Unit

class BackArrowComposable(
    val onClick: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped when the low two flag bits equal 2 and the composer is skipping.
        // Otherwise it draws the back icon button.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppBarHost(
                onClick = onClick,
                composeContent = ComposableSingletons1.backIcon,
                composer = composer,
                flags = 196608,
                defaultMask = 30
            )
        }
    }
}
