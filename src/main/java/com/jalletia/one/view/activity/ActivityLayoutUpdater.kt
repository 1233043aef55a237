/*
 * Coroutine block that hides the activity's bottom banner and its shadow and, while a snackbar is
 * showing, sets the progress container's bottom margin from 48 dp.
 */
package com.jalletia.one.view.activity

import android.view.View
import android.view.ViewGroup
import app.util.dpToPx
import kotlinx.coroutines.CoroutineScope

class ActivityLayoutUpdater(
    val activity: BaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(target: CoroutineScope) {
        activity.binding.bottomBanner.visibility = View.GONE
        activity.binding.bottomBannerShadow.visibility = View.GONE
        // Comparing with true treats a null snackbarShowing as not showing, and the margin is
        // changed only when the params are MarginLayoutParams.
        if (activity.snackbarShowing == true) {
            val lp = activity.binding.progressContainer.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null) {
                lp.bottomMargin = 48.dpToPx()
                // Reassigning layoutParams makes the view lay itself out again with the new
                // margin.
                activity.binding.progressContainer.layoutParams = lp
            }
        }
    }
}
