/*
 * Supplies a transition lambda that delegates to BottomToTopTransition.noEnterTransition for the
 * given animated-content scope.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui3.BottomToTopTransition

internal object RouteComposableBuilder : (AnimatedContentTransitionScope<*>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any? = run {
        BottomToTopTransition.noEnterTransition(scope)
    }
}
