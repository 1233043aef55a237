package com.jalletia.one.view.fragment.community.events

import animation.TransitionScope
import app.ui3.BottomToTopTransition

data object ThirdRouteBuilder : (TransitionScope) -> Any {
    override fun invoke(scope: TransitionScope): Any {
        // Returns the exit variant of the bottom-to-top transition.
        return BottomToTopTransition.exitTransition(scope)
    }
}
