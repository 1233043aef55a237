package com.jalletia.one.view.fragment.community.events

import animation.TransitionScope
import app.ui3.BottomToTopTransition

data object FirstRouteBuilder : (TransitionScope) -> Any {
    override fun invoke(scope: TransitionScope): Any {
        // Returns the enter variant of the bottom-to-top transition.
        return BottomToTopTransition.enterTransition(scope)
    }
}
