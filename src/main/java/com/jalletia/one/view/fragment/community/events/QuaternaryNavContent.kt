package com.jalletia.one.view.fragment.community.events

import anim.TransitionScope
import app.ui3.BottomToTopTransition

/**
 * Returns BottomToTopTransition's no-enter variant for the given animated scope.
 */
object QuaternaryNavContent : (TransitionScope) -> Any? {
    override fun invoke(animatedContentScope: TransitionScope): Any? = BottomToTopTransition.noEnterTransition(animatedContentScope)
}
