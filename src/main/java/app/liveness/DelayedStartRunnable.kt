/*
 * Runnable bound to a liveness activity; LivenessCallbacks posts it 130 ms after a finished
 * action.
 */
package app.liveness

import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

class DelayedStartRunnable(private val activity: LivenessModuleActivity) : Runnable {
    override fun run() {
        LivenessModuleActivity.defaultIndex
    }
}
