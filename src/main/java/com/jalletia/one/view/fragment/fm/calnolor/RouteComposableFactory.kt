package com.jalletia.one.view.fragment.fm.calnolor

import h1.w_2
import app.ui3.BottomToTopTransition

/**
 * Returns the bottom-to-top enter transition for the given scope.
 */
internal object RouteComposableFactory : (w_2<*>) -> Any? {
    override fun invoke(scope: w_2<*>): Any? = run {
        BottomToTopTransition.enterTransition(scope)
    }
}
