package app.cyneza.ui2

import app.di.ColorRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reapplies the access screen status bar colour five times, 250 ms apart.
class StatusBarBlinkLambda(private val fragment: MobileAccessFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(5) {
            // On any pass where the fragment has no main activity, nothing is applied.
            fragment.getMainActivity()?.setSystemBarsColor(fragment.resources.getColor(ColorRes.access_screen_status_bar_color, null), true)
            delay(250)
        }
    }
}
