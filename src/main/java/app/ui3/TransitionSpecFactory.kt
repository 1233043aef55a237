/*
 * Returns the transform that AnimatedContent uses when its target changes: an enter based on
 * fadeIn paired by togetherWith with an exit based on fadeOut, so both run at once. Each side is
 * combined through b with a result from EnterExitTransitionKt. The scope argument is never read,
 * so every change gets the same transform.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal class TransitionSpecFactory : (AnimatedContentTransitionScope<*>) -> ContentTransform
{
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        (fadeIn().b(EnterExitTransitionKt.a(null, 15))) togetherWith (fadeOut().b(EnterExitTransitionKt.f(null, 15)))
}
