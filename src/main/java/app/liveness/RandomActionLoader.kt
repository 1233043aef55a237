/*
 * After a one-second delay, picks the next liveness action into ActionModel.current, then updates
 * the animation, prompt text and step icon and restarts the action timer. The shared
 * ActionModel.randomActions list works as a queue: it is filled when empty, and its head is
 * dropped on later calls unless the current action is frontal. load cancels its own CoroutineScope
 * at the end, so that scope stops after one load.
 */
package app.liveness

import app.assets.AssetFileOpener
import action.ActionTimer
import apng.AnimatedPngDrawable
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Loads next action
 */
class RandomActionLoader(val activity: LivenessModuleActivity) {
    suspend fun CoroutineScope.load() {
        delay(1000)
        activity.warning = null

        val actionSize = MemStore.livenessConfig.steps.data

        // Example: with steps 3, this adds one mandatory action and two shuffled liveness actions,
        // then shuffles all three so the mandatory one can be at any position; steps must be at
        // least 1, since take rejects a negative count.
        if (ActionModel.randomActions.isEmpty()) {
            ActionModel.randomActions.add(ActionModel.mandatoryActions.random())
            ActionModel.randomActions.addAll(
                ActionModel.livenessActions.shuffled()
                    .take(actionSize - 1)
            )
            ActionModel.randomActions.shuffle()
        } else if (ActionModel.current != ActionModel.frontal) {
            ActionModel.randomActions.removeFirst()
        }

        // If the queue has run empty, current keeps its previous action.
        if (ActionModel.randomActions.isNotEmpty()) {
            ActionModel.current = ActionModel.valueOf(ActionModel.randomActions[0])
        }

        activity.updateResultIcon(success = false, last = false)

        activity.binding.motionMask.setImageDrawable(
            AnimatedPngDrawable(
                AssetFileOpener(
                    TedPermissionProvider.context,
                    "apng/${ActionModel.current}.png"
                )
            )
        )
        activity.binding.textBalloon.text =
            activity.getActionText(ActionModel.current)
        activity.binding.alertComment.text = ""

        activity.failureTimer?.cancel()
        // For a frontal-order action no new timer is built, and the existing actionTimer, if any,
        // is started again below.
        if (!Arrays.equals(ActionModel.current.orderAction(), ActionModel.frontal.orderAction())) {
            activity.actionTimer?.cancel()
            activity.actionTimer = null

            // Each non-frontal action gets 5000 ms.
            activity.viewModel.actionDuration = 5 * 1000.0
            activity.actionTimer = ActionTimer(
                activity.viewModel.actionDuration.toLong(),
                activity.viewModel.tickInterval.toLong(),
                activity.timeoutListener!!
            )
        }

        activity.actionTimer?.start()
        activity.analyzing = true
        cancel()
    }
}
