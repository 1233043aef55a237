package com.jalletia.one.view.activity

import app.session.logException
import app.session.logInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Listener callback executed when an in-app update check completes.
 *
 * Responsibilities:
 * - Logs whether the check succeeded and the completed task
 * - Reads the stored update type and logs it
 * - Resumes an immediate update that is already in progress
 * - Completes a flexible update that has been downloaded
 * - Logs the exception when the check fails
 *
 * @param activity Host SplashActivity handling the update flow.
 */
class UpdateCheckListener(
    private val activity: SplashActivity,
) : OnCompleteListener<AppUpdateInfo> {
    /**
     * Executes the completion callback of the update availability task.
     *
     * @param task Task containing update details or exception.
     */
    override fun onComplete(task: Task<AppUpdateInfo>) {
        val success = task.isSuccessful
        val eventQueue = activity.eventQueue
        eventQueue.logInfo(UpdateAvailableEvent(success))
        // Both events are logged before the result is read, so a failed check is still recorded.
        eventQueue.logInfo(UpdateTaskEvent(task))

        if (success) {
            // The result is read only on success, because reading it from a failed task throws.
            val updateInfo = task.result
            // A missing key yields 0.
            val updateType = activity.getSharedPrefs().getInt("IAU_UT", 0)

            eventQueue.logInfo(UpdateTypeLogger(updateType))

            // An in-progress update is resumed only when the stored type is IMMEDIATE. Otherwise a
            // downloaded update is completed, and when neither holds nothing further happens.
            if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                updateType == AppUpdateType.IMMEDIATE
            ) {
                eventQueue.logInfo(ShowInfoCallback())

                activity.startUpdateFlow(updateInfo, AppUpdateType.IMMEDIATE)
            } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                eventQueue.logInfo(InstallingEvent())

                activity.completeUpdateIfInstalled()
            }
        } else {
            // For a cancelled task the exception may be null.
            eventQueue.logException(
                task.exception,
                UpdateFailedEvent(0),
            )
        }
    }
}
