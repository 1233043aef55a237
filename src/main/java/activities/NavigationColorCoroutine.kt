package activities

import app.di.ColorRes
import kotlinx.coroutines.delay

class NavigationColorCoroutine(private val fragment: AccountSwitchFragment) {

    suspend fun run() {
        // Waits 750 ms before tinting the navigation bar; cancelling the coroutine skips it.
        delay(750L)
        fragment.getMainActivity()?.applySystemBars(
            navColor = fragment.resources.getColor(
                ColorRes.h1_top_navigation_background, null
            ), light = true
        )
    }
}
