/*
 * Returns the scope's b applied to u_2.m and to a 400 ms FastOutSlowInEasing tween with no delay.
 */
package app.ui3

import h1.u_2
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class InitialScrollSpec: Function1<AnimatedContentTransitionScope<Any?>, Any?>{
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): Any? {
        return scope.b(tween(400, 0, FastOutSlowInEasing), u_2.m)
    }
}
