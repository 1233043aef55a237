/*
 * Suspending helper that sets and later clears drawable state on a view across a 200 ms delay. It
 * must run on a dispatcher that may touch views.
 */
package app.view.bridge

import android.graphics.drawable.RippleDrawable
import android.view.View
import kotlinx.coroutines.delay

// Shows the pressed ripple state briefly, then clears it.
suspend fun ripplePressFeedback(view: View) {
    val fgState = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    // The background takes priority: if both drawables are ripples, only the background is
    // pressed. A view with neither is left unchanged and only waits.
    when {
        view.background is RippleDrawable -> (view.background as RippleDrawable).setState(fgState)
        view.foreground  is RippleDrawable -> (view.foreground  as RippleDrawable).setState(fgState)
    }
    delay(200L)
    when {
        // An empty state array returns the ripple to its unpressed look.
        view.background is RippleDrawable -> (view.background as RippleDrawable).setState(intArrayOf())
        view.foreground  is RippleDrawable -> (view.foreground  as RippleDrawable).setState(intArrayOf())
    }
}
