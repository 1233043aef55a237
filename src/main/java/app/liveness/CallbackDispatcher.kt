package app.liveness

import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import androidx.compose.foundation.pager.PagerState
import w1.q2_2
import z2.f_2

/**
 * Single-argument callback. The `kind` integer selects which callback is executed and
 * `target` is the object the selected callback works on.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind 0 ends the session on the failure step. kind 1 scrolls the PagerState state by a pixel delta
     * and returns the consumed part. Any other kind passes f_2.a to q2_2.b.
     */
    override fun invoke(
        x: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val it = x as Int?
                val activity = target as LivenessModuleActivity
                // Any step other than failureStep is ignored.
                if (it == activity.viewModel.failureStep) {
                    LivenessModuleActivity.finishWithResult(
                        activity,
                        false, activity.getActionText(ActionModel.notFollowed)
                    )
                }
                Unit
            }

            1 -> {
                // PagerState's scroll lambda: its dispatchRawDelta runs performScroll on the delta and
                // returns the consumed part.
                (target as PagerState).dispatchRawDelta((x as Number).toFloat())
            }

            else -> {
                val value = (x as f_2)
                (target as q2_2).b(value.a)
                Unit
            }
        }
    }
}
