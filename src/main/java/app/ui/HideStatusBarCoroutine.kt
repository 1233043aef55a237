/*
 * Five times, 250 ms apart, applies the community status bar colour with false and sets the
 * activity's status bar spacer height to zero.
 */
package app.ui

import app.di.ColorRes
import kotlinx.coroutines.delay

suspend fun HideStatusBarCoroutine(fragment: CommunityFragment) {
    repeat(5) {
        fragment.mainActivity?.applySystemBars(
            fragment.resources.getColor(ColorRes.community_fragment_status_bar_background, null),
            false,
        )
        fragment.mainActivity?.let { activity ->
            val view = activity.binding.statusBarSpacer
            val lp = view.layoutParams
            lp.height = 0
            // Reassigning layoutParams makes the view lay itself out again.
            view.layoutParams = lp
        }
        delay(250)
    }
}
