package com.jalletia.one.view.fragment.fm.calnolor

import h1.w_2

import app.ui3.BottomToTopTransition

/**
 * Returns no enter transition, so the screen appears without animation.
 */
internal object CalnoLorTopBarComposable : Function1<w_2, Any?> {
    override fun invoke(animScope: w_2): Any? {
        return BottomToTopTransition.noEnterTransition(animScope)
    }
}
