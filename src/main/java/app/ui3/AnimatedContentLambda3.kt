/*
 * A four-argument animated-content callback that keeps a Color state, but its invoke reads neither
 * that state nor any argument.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedContentScope

class AnimatedContentLambda3(
    val state: State<Color>,
) : (AnimatedContentScope, Boolean, Composer?, Int) -> Unit {

    override fun invoke(
        backStackEntry: AnimatedContentScope,
        screen: Boolean,
        composer: Composer?,
        p3: Int,
    ) {
        // Draws nothing.
    }
}
