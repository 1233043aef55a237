package com.jalletia.one.view.fragment.community.events

import anim.TransitionScope
import app.ui3.BottomToTopTransition

/**
 * Returns BottomToTopTransition's enter variant for the given animated scope.
 */
object TertiaryNavContent : (TransitionScope) -> Any? {
    override fun invoke(animatedContentScope: TransitionScope): Any? = BottomToTopTransition.enterTransition(animatedContentScope)
}
