/*
 * Animated content lambda that draws nothing: invoke ignores the scope, the visibility flag and
 * the composer, and the color scheme is not read here.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedContentScope
import theme.AppColorScheme

class ContentTransitionNoOp(
    val colorScheme: State<AppColorScheme>,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, visible: Boolean, composer: Composer, changed: Int) {
        // no-op placeholder
    }
}
