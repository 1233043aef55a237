package app.calnolor

import androidx.compose.runtime.Composer
import androidx.compose.material3.Icon as AppIcon
import resources.IconResources
import kotlin.Unit

class IconResourceComposable(
    val resId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped when the low two flag bits equal 2 and the composer is skipping.
        // Otherwise it draws resId with no description and tint 0L.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppIcon(
                painter = IconResources.ComposeContent(composer, resId),
                modifier = null,
                contentDescription = null,
                tint = 0L,
                composer = composer,
                flags = 48,
                defaultMask = 12
            )
        }
    }
}
