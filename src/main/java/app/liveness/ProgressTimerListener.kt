/*
 * Drives the face overlay's progress bar. onStart fills it to 100, and each frame sets it to
 * activity.progress plus a share of the remaining range that shrinks as elapsed time grows.
 */
package app.liveness

import app.facedetect.callback.FaceDetectFrameListener
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

/**
 * Progress animation
 */
class ProgressTimerListener(val activity: LivenessModuleActivity) : FaceDetectFrameListener {
    override fun onStart() {
        activity.binding.faceDetectionOverlay.progress = 100
    }

    override fun onFrameProcessed(elapsedTime: Long) {
        val max = 100 - activity.progress
        val currentTime = activity.viewModel.progressDuration - elapsedTime
        // Example: with progress 40, a duration of 5000 and 1000 elapsed, the share is
        // (4000/5000)*60 = 48, so the bar shows 88.
        val animationOffset = (((currentTime.toDouble() / activity.viewModel.progressDuration) * max).toInt())
        activity.binding.faceDetectionOverlay.progress = activity.progress + animationOffset
    }
}
