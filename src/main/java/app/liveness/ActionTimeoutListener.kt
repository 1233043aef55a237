/*
 * Ends or advances the liveness session when onStart is called. It reads the activity's current
 * face warning and the current action from ActionModel. Low-quality faces, a mask, closed eyes or
 * a frontal-order action each end the session with failure. Otherwise it either shows a one-time
 * failure popup or hands off to activity.onActionFailed. onFrameProcessed forwards each elapsed
 * time to a ProgressUpdateTask on the UI thread.
 */
package app.liveness

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.facedetect.callback.FaceDetectFrameListener
import app.liveness2.LayoutResourceIds
import app.liveness2.StringResourceIds
import app.liveness2.ViewResourceIds
import com.caldedex.libfaceconditioninspection.constants.FaceDetectWarning
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import java.util.Arrays

class ActionTimeoutListener(val activity: LivenessModuleActivity) : FaceDetectFrameListener {
    override fun onStart() {
        val warning = activity.warning
        // finish if low quality face
        if(warning == FaceDetectWarning.LowQualityFaceDetection){
            LivenessModuleActivity.finishWithResult(
                activity = activity,
                success = false,
                errorMsg = activity.getActionText(ActionModel.lowQualityFaceDetection)
            )
            return
        }

        // finish if user wearing mask
        if(warning == FaceDetectWarning.WEARINGMASK){
            LivenessModuleActivity.finishWithResult(
                activity = activity,
                success = false,
                errorMsg = activity.getActionText(ActionModel.noFaceDetected)
            )
            return
        }

        // Closed eyes end the session with the same noFaceDetected text used for a mask.
        if(warning == FaceDetectWarning.EyeClosed){
            LivenessModuleActivity.finishWithResult(
                activity = activity,
                success = false,
                errorMsg = activity.getActionText(ActionModel.noFaceDetected)
            )
            return
        }


        // Arrays.equals compares the two orderAction arrays element by element, so any action
        // whose order matches frontal's ends the session as notFollowed.
        if (Arrays.equals(
                ActionModel.current.orderAction(),
                ActionModel.frontal.orderAction()
            )
        ) {
            LivenessModuleActivity.finishWithResult(
                activity = activity,
                success = false,
                errorMsg = activity.getActionText(ActionModel.notFollowed)
            )
            return
        }


        // The popup is shown only once, and only when three things hold: the flag is not yet set,
        // the queue holds exactly the configured step count, and no result value has been posted.
        if (!activity.flag && ActionModel.randomActions.size ==
            MemStore.livenessConfig.steps.data &&
            activity.viewModel.resultState.value.value == null
        ) {
            // An existing dialog means the popup is already up, so this returns without calling
            // onActionFailed.
            if (activity.dialog != null) return

            activity.failureTimer?.cancel()
            activity.updateResultIcon(success = false, last = true)
            activity.binding.textBalloon.text = activity.resources.getString(StringResourceIds.fail)

            activity.dialog = Dialog(activity)
            activity.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.dialog?.setCancelable(false)
            val view: View = LayoutInflater.from(activity).inflate(LayoutResourceIds.alert_popup, null)
            activity.dialog?.setContentView(view)

            view.findViewById<TextView>(ViewResourceIds.btnClose)?.setOnClickListener(StopClickListener(activity = activity))

            activity.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Example: with a 1080 px wide screen and density 3.0, margin is (68*3+0.5).toInt() =
            // 204, so the dialog is 876 px wide; a 1600 px screen is first capped to 1440, giving
            // 1236 px.
            var width = activity.resources.displayMetrics.widthPixels
            val marginValue = 68
            val margin = (marginValue * activity.resources.displayMetrics.density + 0.5f).toInt()

            if(width > 1440)
                width = 1440

            activity.dialog?.window?.setLayout(
                width - margin,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            activity.dialog?.show()
            // Once the flag is set, later calls skip this branch and go to onActionFailed.
            activity.flag = true
        } else {
            activity.onActionFailed(false)
        }
    }

    override fun onFrameProcessed(elapsedTime: Long) {
        // View updates must run on the main thread, so the task is posted there.
        activity.runOnUiThread(ProgressUpdateTask(activity, elapsedTime))
    }
}
