/*
 * Records how an in-app update flow on the splash screen ended. Result -1 clears both cancel
 * markers and shows the progress bar. Result 0 shows the update group and stores a cancel marker
 * that depends on the update type saved under IAU_UT. Result 1 or a failed task calls
 * onUpdateFailed. AppUpdateResultHandler reads those markers on the next check. The class also
 * serves as a swipe-to-refresh listener for an events fragment, so holder must match the callback
 * used.
 */
package com.jalletia.one.view.activity

import activities.ActivitiesEventsFragment
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.PrefsCache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.AppUpdateType
import app.session.logError
import app.session.logInfo
import java.util.Date
import kotlinx.coroutines.launch
import res.R

internal class SplashUpdateListener(private val holder: Any) :
    OnCompleteListener<Int>, SwipeRefreshLayout.OnRefreshListener {

    override fun onComplete(task: Task<Int>) {
        // If this instance holds the fragment, the cast throws ClassCastException.
        val activity = holder as SplashActivity
        val isSuccessful = task.isSuccessful
        val q = activity.eventQueue
        logInfo(q) { "onComplete: isSuccessful = $isSuccessful" }

        if (!isSuccessful) {
            logError(q) { "onComplete: task failed..." }
            activity.onUpdateFailed()
            return
        }

        // A null result matches no branch, so nothing happens.
        val result: Int? = task.result
        logInfo(q) { "onComplete: result = $result" }

        // Update flow result codes: -1 accepted, 0 canceled, 1 failed
        when (result) {
            -1 -> {
                logInfo(q) { "onComplete: no update available..." }

                // commit = true writes the removal synchronously, before the UI changes below.
                activity.getSharedPrefs().edit(commit = true) {
                    remove("IAU_IUC")
                    remove("IAU_FUCD")
                }
                activity.splashBinding.groupAppUpdate.visibility = View.GONE
                activity.splashBinding.progressBar.visibility = View.VISIBLE
            }

            0 -> {
                logInfo(q) { "onComplete: update available..." }

                activity.splashBinding.groupAppUpdate.visibility = View.VISIBLE
                activity.splashBinding.progressBar.visibility = View.GONE

                // A missing IAU_UT value counts as FLEXIBLE.
                val updateType =
                    activity.getSharedPrefs().getInt("IAU_UT", AppUpdateType.FLEXIBLE)
                if (updateType == AppUpdateType.FLEXIBLE) {
                    activity.getSharedPrefs().edit(commit = true) {
                        val currentDate = Date()
                        PrefsCache.logger.info { "putDate: key = IAU_FUCD, value = $currentDate" }
                        // Stored as epoch milliseconds. AppUpdateResultHandler rebuilds a Date
                        // from it and skips the flexible prompt for a day.
                        putLong("IAU_FUCD", currentDate.time)
                    }
                    SplashActivity.showSnackbar(activity, R.string.in_app_update_canceled_flexible)
                    activity.lifecycleScope.launch { DelayedRefreshCoroutine(activity)() }
                } else if (updateType == AppUpdateType.IMMEDIATE) {
                    activity.getSharedPrefs().edit(commit = true) {
                        // On the next check, this makes a required update finish the activity
                        // instead of reopening the immediate flow.
                        putBoolean("IAU_IUC", true)
                    }
                    SplashActivity.showSnackbar(
                        activity,
                        R.string.in_app_update_canceled_immediate
                    )
                }
            }

            1 -> {
                logError(q) { "onComplete: update failed..." }
                activity.onUpdateFailed()
            }
        }
    }

    // Swipe-to-refresh callback
    override fun onRefresh() {
        (holder as ActivitiesEventsFragment).loadSessions()
    }
}
