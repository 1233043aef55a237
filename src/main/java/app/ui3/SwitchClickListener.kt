/*
 * Invoked by animated content with the current visible flag, it composes one of two branches. Each
 * branch sits in its own replace group with a distinct key, so the composer treats them as
 * separate layouts and swaps one for the other when the flag flips.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedContentScope
import screens.ThemedContent
import text.TextLabel
import theme.AppColorScheme

/**
 * Animated content: shows the themed content when visible, an empty label otherwise.
 */
class SwitchClickListener(
    val colorScheme: State<AppColorScheme>,
    val config: ContentConfig,
    val content: (Composer, Int) -> Unit,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, visible: Boolean, composer: Composer, changed: Int) {
        if (visible) {
            composer.startReplaceGroup(723613121)
            // The color scheme is read through State.value here, so a scheme change recomposes
            // this branch.
            ThemedContent.show(colorScheme.value.data, config.style, content, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(723995754)
            // Both branches pass config.style, so the label and the themed content share one
            // style.
            TextLabel.show("", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, config.style, composer, 6, 0, 65534)
            composer.endReplaceGroup()
        }
    }
}
