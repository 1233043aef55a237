/*
 * Composes optional content with the current color and the bigLabel text style from scope, but
 * only while the visible flag is true.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.html.provideContent

class AnimatedContentBody(
    private val colorState: State<Color>,
    private val scope: TextFieldTextStyles,
    private val content: (@Composable () -> Unit)?
) {

    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, visible: Boolean) {
        // A null content composes nothing, even when visible.
        if (visible && content != null) {
            provideContent(colorState.value, scope.bigLabel, content)
        }
    }
}
