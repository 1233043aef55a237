package com.jalletia.one.view.fragment.fm.calnolor

import h1.w_2
import app.ui3.BottomToTopTransition

/**
 * Like RouteComposableFactory, but returns noEnterTransition for the given scope.
 */
internal object RouteComposableBuilder : (w_2<*>) -> Any? {
    override fun invoke(scope: w_2<*>): Any? = run {
        BottomToTopTransition.noEnterTransition(scope)
    }
}
