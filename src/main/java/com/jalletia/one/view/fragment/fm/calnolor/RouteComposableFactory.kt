/*
 * Supplies a transition lambda that delegates to BottomToTopTransition.enterTransition for the
 * given scope and returns its result untyped.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui3.BottomToTopTransition

internal object RouteComposableFactory : (AnimatedContentTransitionScope<*>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any? = run {
        BottomToTopTransition.enterTransition(scope)
    }
}
