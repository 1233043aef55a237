/*
 * Puts a liveness activity back to its starting state when run. It cancels and drops both timers
 * and the reset job, clears the three listeners and the analyzing and flag fields, and zeroes the
 * success and failure counts. It then sets the current action back to frontal and empties the
 * random action list.
 */
package app.liveness

import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

class ActivityResetRunnable(private val activity: LivenessModuleActivity) : Runnable {
    override fun run() {
        val defaultIndex = LivenessModuleActivity.defaultIndex
        activity.apply {
            actionTimer?.cancel()
            actionTimer = null
            stepListener = null
            failureTimer?.cancel()
            failureTimer = null
            timeoutListener = null
            resetJob?.cancel()
            resetJob = null
            analyzing = false
            flag = false
            frameListener = null
            viewModel.apply {
                successCount = 0
                failureCount = 0
                // postValue lets both zeroed counts reach LiveData observers even when this runs
                // off the main thread.
                successCountData.value.postValue(successCount)
                failureCountData.value.postValue(failureCount)
            }

            ActionModel.current = ActionModel.frontal
            ActionModel.randomActions.clear()
        }

    }
}
