package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

internal class TransitionSpecFactory : (AnimatedContentTransitionScope<*>) -> ContentTransform
{
    // Ignores the scope, so every content change uses the same transform.
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        h1.q_2.c(
            h1.f1_2.d(null, 3).b(h1.f1_2.a(null, 15)),
            h1.f1_2.e(null, 3).b(h1.f1_2.f(null, 15))
        )
}
