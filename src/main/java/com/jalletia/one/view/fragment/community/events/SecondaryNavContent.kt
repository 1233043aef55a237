package com.jalletia.one.view.fragment.community.events

import anim.TransitionScope
import app.ui3.BottomToTopTransition

/**
 * Returns BottomToTopTransition's exit variant for the given animated scope.
 */
object SecondaryNavContent : (TransitionScope) -> Any? {
    override fun invoke(animatedContentScope: TransitionScope): Any? = BottomToTopTransition.exitTransition(animatedContentScope)
}
