/*
 * Click handler that fails the current action with finishFlow set, then dismisses the activity's
 * dialog and sets it to null.
 */
package app.liveness

import android.view.View
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity

class StopClickListener(private val activity: LivenessModuleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        LivenessModuleActivity.defaultIndex
        activity.apply {
            onActionFailed(finishFlow = true)
            dialog?.dismiss()
            dialog = null
        }
    }
}
