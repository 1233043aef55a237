/*
 * Routes the result of an update check on the splash screen. A required update starts the
 * immediate update flow, unless an earlier immediate flow was canceled. An optional update starts
 * the flexible flow, unless a flexible flow was canceled less than a day ago. An error or any
 * other type moves on to fetching the token. It reads the cancel markers IAU_IUC and IAU_FUCD,
 * which SplashUpdateListener writes when an update flow ends with result 0.
 */
package com.jalletia.one.view.activity

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.util.PrefsCache
import com.jalletia.one.view.activity.FcmTokenCallback
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.jalletia.common.utils.UpdateType
import app.session.logException
import app.session.logInfo
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class AppUpdateResultHandler(
    private val activity: SplashActivity
) : Function3<UpdateType, AppUpdateInfo?, Exception?, Unit> {

    override fun invoke(
        updateType: UpdateType,
        info: AppUpdateInfo?,
        exception: Exception?
    ) {
        val q = activity.eventQueue
        logInfo(q) { "onUpdateResult: updateType = $updateType" }

        when (updateType) {
            UpdateType.OPTIONAL, UpdateType.REQUIRED -> {
                // Both update types need the info to start a flow, so a null info throws
                // NullPointerException here.
                info!!
                logInfo(q) { "onUpdateResult: updateType = $updateType" }

                if (updateType == UpdateType.REQUIRED) {
                    val isCanceledImmediate = activity.getSharedPrefs().getBoolean("IAU_IUC", false)
                    logInfo(q) { "onUpdateResult: isCanceledImmediate = $isCanceledImmediate" }

                    // The marker is removed before finishing, so the next required-update check
                    // opens the immediate flow again.
                    if (isCanceledImmediate) {
                        activity.getSharedPrefs().edit(commit = true) {
                            remove("IAU_IUC")
                        }
                        activity.lifecycleScope.launch { FinishAfterDelay(activity).run() }
                        return
                    }

                    activity.startUpdateFlow(info, AppUpdateType.IMMEDIATE)

                } else if (updateType == UpdateType.OPTIONAL) {
                    val preferences = activity.getSharedPrefs()
                    val fullUpdateCanceledDate: Date? =
                        if (preferences.contains("IAU_FUCD")) Date(preferences.getLong("IAU_FUCD", 0L)) else null
                    PrefsCache.logger.info { "getDate: key = IAU_FUCD, value = $fullUpdateCanceledDate" }
                    logInfo(q) { "onUpdateResult: fullUpdateCanceledDate = $fullUpdateCanceledDate" }

                    if (fullUpdateCanceledDate != null) {
                        val currentDate = Date()
                        logInfo(q) { "onUpdateResult: currentDate = $currentDate" }

                        val timePassed = currentDate.time - fullUpdateCanceledDate.time
                        // The conversion truncates, so a cancel 23 hours ago gives 0 days and
                        // skips the prompt, while 25 hours gives 1 and prompts again. A clock set
                        // back makes timePassed negative, which also ends up below 1.
                        val daysPassed = TimeUnit.DAYS.convert(timePassed, TimeUnit.MILLISECONDS)
                        logInfo(q) { "onUpdateResult: daysPassed = $daysPassed" }

                        if (daysPassed < 1) {
                            logInfo(q) { "onUpdateResult: update canceled less than a day ago..." }
                            // Skips the prompt and continues startup with callback variant 1,
                            // while the error and fallback paths use 0.
                            activity.fetchFcmToken(FcmTokenCallback(activity, 1))
                            return
                        }

                        activity.startUpdateFlow(info, AppUpdateType.FLEXIBLE)
                    } else {
                        logInfo(q) { "onUpdateResult: resetting canceled date" }
                        activity.startUpdateFlow(info, AppUpdateType.FLEXIBLE)
                    }
                }
            }

            UpdateType.ERROR -> {
                logException(q, exception) { "onUpdateResult: updateType = ${UpdateType.ERROR}" }
                // While decryption is pending, this branch does nothing further.
                if (!activity.isDecryptionPending) {
                    activity.fetchFcmToken(FcmTokenCallback(activity, 0))
                }
            }

            else -> {
                if (!activity.isDecryptionPending) {
                    activity.fetchFcmToken(FcmTokenCallback(activity, 0))
                }
            }
        }
    }
}
