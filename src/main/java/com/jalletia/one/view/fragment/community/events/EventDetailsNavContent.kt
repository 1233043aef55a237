package com.jalletia.one.view.fragment.community.events

import anim.TransitionScope
import app.ui3.BottomToTopTransition

/**
 * Returns BottomToTopTransition's no-exit variant for the given animated scope.
 */
object EventDetailsNavContent : (TransitionScope) -> Any? {
    override fun invoke(animatedContentScope: TransitionScope): Any? = BottomToTopTransition.noExitTransition(animatedContentScope)
}
