/*
 * Runnable that sets the face detection overlay's progress from the elapsed milliseconds and the
 * view model's totalDuration.
 */
package app.liveness

import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

class ProgressUpdateTask(
    private val activity: LivenessModuleActivity,
    private val elapsedMillis: Long
) : Runnable {
    override fun run() {
        val host = activity
        val defaultIndex = LivenessModuleActivity.defaultIndex
        val binding = host.binding
        val viewModel = host.viewModel
        // The ratio is scaled by 100.0 and then truncated toward zero by toInt.
        binding.faceDetectionOverlay.progress = (elapsedMillis / viewModel.totalDuration * 100.0).toInt()
    }
}
