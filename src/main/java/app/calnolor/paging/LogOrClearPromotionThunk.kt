/*
 * Runs one of two actions chosen by kind. Kind 0 builds a log line about a mediator's load, and
 * any other kind clears the redeemed-promotion cache entry and calls matchesFragment(null) on the
 * host activity.
 */
package app.calnolor.paging

import app.obtavo.ui.PerkDetailsFragment
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity

class LogOrClearPromotionThunk(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
        // For responseType ABSENT and an empty list this gives "load: [ABSENT] entities = []".
        0 -> {
            return "load: [" + (first as EmergencyBroadcastRemoteMediator).responseType + "] entities = " + second
        }
        else -> {
            // Throws ClassCastException unless first is the fragment and second the activity.
            val fragment = first as PerkDetailsFragment
            val hostActivity = second as MainActivity
            (fragment.cacheViewModel as InMemoryCacheViewModel).put("global#KEY_REDEEMED_PROMOTION", null)
            val v = BaseActivity.actionBarHeight
            hostActivity.matchesFragment(null)
            return Unit
        }
        }
    }
}
