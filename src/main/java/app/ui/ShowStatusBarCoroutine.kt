/*
 * Five times, 250 ms apart, applies the top-navigation colour with true and restores the status
 * bar spacer.
 */
package app.ui

import app.di.ColorRes
import kotlinx.coroutines.delay

suspend fun ShowStatusBarCoroutine(fragment: CommunityFragment) {
    repeat(5) {
        fragment.mainActivity?.applySystemBars(
            fragment.resources.getColor(ColorRes.h1_top_navigation_background, null),
            true,
        )
        fragment.mainActivity?.restoreStatusBarSpacer()
        delay(250)
    }
}
