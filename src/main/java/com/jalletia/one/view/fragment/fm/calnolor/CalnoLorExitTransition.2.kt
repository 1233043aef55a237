/*
 * Delegates the exit transition for a TransitionScope to BottomToTopTransition.exitTransition and
 * returns its result unchanged.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import transition.TransitionScope
import app.ui3.BottomToTopTransition

internal object CalnoLorExitTransition : (TransitionScope) -> Any? {
    override fun invoke(scope: TransitionScope): Any? {
        return BottomToTopTransition.exitTransition(scope)
    }
}
