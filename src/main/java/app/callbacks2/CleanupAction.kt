/*
 * Each instance is a zero-argument callback, and kind picks which branch runs on target, cast to
 * the type that branch needs. Kinds 0 and 3 build log text. Kind 1 reschedules work. Kind 2
 * reports a secondary-button click to a dialog handler.
 */
package app.callbacks2

import app.callbacks3.MarketplaceFragment
import androidx.work.impl.WorkManagerImpl
import com.jalletia.one.compose.components.AlertDialogAction
import com.jalletia.one.view.activity.MainActivity

class CleanupAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> "fragmentResultListener: key = ${target as String?}"

            // Cancels the scheduled system jobs, then schedules work again from the work database
            // (WorkManager's own rescheduling).
            1 -> run {
                (target as WorkManagerImpl).rescheduleEligibleWork()
                Unit
            }

            2 -> run { (target as (AlertDialogAction) -> Unit)(AlertDialogAction.SECONDARY_ACTION_CLICKED) }

            3 -> "onDestroy: Deleting ${(target as MarketplaceFragment).pictureCacheDir}"

            else -> run {
                // Any kind outside 0 to 3 lands here, so a kind that is not listed above only
                // works if target is a MainActivity; otherwise the cast throws a
                // ClassCastException.
                val mainActivity = target as MainActivity
                mainActivity.clearLauncher(null)
                Unit
            }
        }
}
