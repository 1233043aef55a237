/*
 * After a 750 ms suspend, colours the main activity's system bars with the top navigation
 * background; with no main activity, nothing changes.
 */
package activities

import app.di.ColorRes
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.delay

class NavigationColorCoroutine(private val fragment: BaseFragment) {

    suspend fun run() {
        delay(750L)
        fragment.getMainActivity()?.setSystemBarsColor(
            fragment.resources.getColor(
                ColorRes.h1_top_navigation_background, null
            ), true
        )
    }
}
