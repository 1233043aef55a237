package com.jalletia.one.view.fragment.fm.calnolor

import h1.w_2

import app.ui3.BottomToTopTransition

/**
 * Returns no exit transition, so the screen leaves without animation.
 */
internal object CalnoLorBottomBarComposable : Function1<w_2, Any?> {
    override fun invoke(animScope: w_2): Any? {
        return BottomToTopTransition.noExitTransition(animScope)
    }
}
