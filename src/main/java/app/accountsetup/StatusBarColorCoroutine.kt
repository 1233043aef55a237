package app.accountsetup

import app.di.ColorRes as ColorResIds
import kotlinx.coroutines.delay

/**
 * Coroutine body for the status bar color update: waits 750 ms, then applies the
 * top navigation background color to the activity's system bars.
 */
internal suspend fun statusBarColorCoroutine(fragment: ObtaVoFragment) {
    // Cancelling during the 750 ms wait skips the colour change. A null mainActivity skips it too.
    delay(750)

    fragment.getMainActivity()?.applySystemBars(
        fragment.resources.getColor(ColorResIds.h1_top_navigation_background, null),
        true,
    )
}
