/*
 * Routes one payload to one of four actions chosen by kind, casting target and payload to the
 * types that kind expects. Kind 0 clears the title error on an EventEditorFragment. Kind 1 logs
 * and then runs a BaseActivity's fragment navigation for a back press. Kind 2 stores an
 * EbTabLocation into a Compose MutableState, and any other kind passes an OfficeCentreInfo to the
 * target function.
 */
package app.callbacks2

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.ActivityLogMessage
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation

class DispatchingCallback2(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(payload: Any?): Any? = when (kind) {
        0 -> {
            val f = target as EventEditorFragment
            // The cast only checks the payload's type, and the text itself is ignored.
            payload as String
            f.updateValidation(showTitleError = false)
            Unit
        }
        1 -> {
            val activity = target as BaseActivity
            payload as OnBackPressedCallback
            activity.actionQueue.debug(ActivityLogMessage(activity, 1))
            activity.handleFragmentNavigation(null)
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val dest = target as MutableState<Any?>
            val state = payload as EbTabLocation
            dest.value = state
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val block = target as (OfficeCentreInfo) -> Any?
            val info = payload as OfficeCentreInfo
            // The block's own result is discarded, and Unit is returned.
            block(info)
            Unit
        }
    }
}
