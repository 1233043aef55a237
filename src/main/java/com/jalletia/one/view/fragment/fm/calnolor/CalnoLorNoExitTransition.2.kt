/*
 * Delegates to BottomToTopTransition.noExitTransition for the given TransitionScope and returns
 * its result unchanged.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import transition.TransitionScope
import app.ui3.BottomToTopTransition

internal object CalnoLorNoExitTransition : (TransitionScope) -> Any? {
    override fun invoke(scope: TransitionScope): Any? {
        return BottomToTopTransition.noExitTransition(scope)
    }
}
