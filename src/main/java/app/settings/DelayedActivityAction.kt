/*
 * Waits two seconds, then has the attached main activity run matchesFragment with no fragment.
 */
package app.settings

import com.jalletia.one.view.activity.BaseActivity
import kotlinx.coroutines.delay

suspend fun FeedbackFragment.delayedActivityAction() {
    delay(2000)
    getMainActivity()?.apply {
        BaseActivity.actionBarHeight
        matchesFragment(null)
    }

}
