/*
 * Reads a signed value from a PagerState, picked by its orientation, and uses that value's sign to
 * decide the reversal flag.
 */
package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import z2.f_2

object FlingUtils {
    @JvmStatic
    fun mainAxisVelocity(scrollState: PagerState): Float {
        // A horizontal orientation applies f_2.e to q(), and any other orientation applies f_2.f.
        if (scrollState.l().c() == Orientation.Horizontal) {
            return f_2.e(scrollState.q())
        }
        return f_2.f(scrollState.q())
    }

    @JvmStatic
    fun isReversedDirection(scrollState: PagerState): Boolean {
        val isScrollReversed = scrollState.l().e()
        // True when the value is positive and the scroll is reversed, or when it is not positive
        // and not reversed. A value of 0 with no reversal gives true.
        return mainAxisVelocity(scrollState) > 0 && isScrollReversed || !(mainAxisVelocity(scrollState) > 0) && !isScrollReversed
    }
}
