package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import motion.ContentScope
import theme.AppColorScheme

class ContentTransitionNoOp(
    val colorScheme: State<AppColorScheme>,
) : (ContentScope, Boolean, Composer, Int) -> Unit {
    /**
     * Draws nothing for either visibility value, and never reads the colour scheme state.
     */
    override fun invoke(scope: ContentScope, visible: Boolean, composer: Composer, changed: Int) {
        // no-op placeholder
    }
}
