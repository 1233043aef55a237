package com.jalletia.one.view.fragment.community.events

import animation.TransitionScope
import app.ui3.BottomToTopTransition

data object EventListRouteBuilder : (TransitionScope) -> Any {
    override fun invoke(scope: TransitionScope): Any {
        // Returns the no-exit variant of the bottom-to-top transition.
        return BottomToTopTransition.noExitTransition(scope)
    }
}
