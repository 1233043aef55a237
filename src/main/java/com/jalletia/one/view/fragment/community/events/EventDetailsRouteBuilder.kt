package com.jalletia.one.view.fragment.community.events

import animation.TransitionScope
import app.ui3.BottomToTopTransition

data object EventDetailsRouteBuilder : (TransitionScope) -> Any {
    /**
     * Returns the no-enter variant of the bottom-to-top transition.
     */
    override fun invoke(scope: TransitionScope): Any {
        return BottomToTopTransition.noEnterTransition(scope)
    }
}
