/*
 * A function object shaped like an AnimatedContent body: it takes the scope, the Boolean target
 * state, a Composer and an int, and emits nothing for either state.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * textStyles is only a constructor parameter and is not kept; transitionState is the one value
 * stored.
 */
internal class AnimatedContentLambda (
    textStyles: TextFieldTextStyles,
    private val transitionState: State<Color>,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit
{
    // Renders no content for either target state.
    override fun invoke(animatedContentScope: AnimatedContentScope, targetState: Boolean, composer: Composer, i: Int) {
    }


}
