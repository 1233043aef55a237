package com.jalletia.one.view.fragment.fm.calnolor

import app.ui3.BottomToTopTransition
import h1.w_2

/**
 * Delegates to the bottom-to-top exit transition, passing its argument straight through.
 */
object CalnoLorComposable : Function1<w_2, Any?> {
    override fun invoke(p1: w_2): Any? {
        return BottomToTopTransition.exitTransition(p1)
    }
}
