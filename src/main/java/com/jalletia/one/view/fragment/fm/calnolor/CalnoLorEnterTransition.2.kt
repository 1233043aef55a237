/*
 * Delegates the enter transition for a TransitionScope to BottomToTopTransition.enterTransition
 * and returns its result unchanged.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import transition.TransitionScope
import app.ui3.BottomToTopTransition

internal object CalnoLorEnterTransition : (TransitionScope) -> Any? {
    override fun invoke(scope: TransitionScope): Any? {
        return BottomToTopTransition.enterTransition(scope)
    }
}
