/*
 * Returns one content transform for every navigation scope, which is never read: fadeIn combined
 * through b with EnterExitTransitionKt.a, played togetherWith fadeOut combined through b with
 * EnterExitTransitionKt.f.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class AnimatedContentTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return (fadeIn()
                .b(EnterExitTransitionKt.a(null, 15))) togetherWith (fadeOut()
                .b(EnterExitTransitionKt.f(null, 15)))
    }
}
