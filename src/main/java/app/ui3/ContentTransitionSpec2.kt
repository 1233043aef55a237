/*
 * Ignores the scope and pairs a fade-in passed through b with EnterExitTransitionKt.a(null, 15)
 * against a fade-out passed through b with EnterExitTransitionKt.f(null, 15).
 */
package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

class ContentTransitionSpec2: Function1<AnimatedContentTransitionScope<Any?>, Any>{
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): Any {
        return (fadeIn().b(EnterExitTransitionKt.a(null, 15))) togetherWith (fadeOut().b(EnterExitTransitionKt.f(null, 15)))
    }
}
