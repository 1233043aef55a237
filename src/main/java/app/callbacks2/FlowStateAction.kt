/*
 * Runs one of two callbacks chosen by kind. Kind 0 re-runs EventEditorFragment validation with
 * fieldsTouched false and ignores its argument. Every other kind stores the received Flow in
 * EmergencyBroadcastFragment's tabOnePagingFlow state.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import app.attendance.search.EmergencyBroadcastFragment
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.flow.Flow

class FlowStateAction(
    val owner: BaseFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val fragment = owner as EventEditorFragment
            fragment.updateValidation(fieldsTouched = false)
            Unit
        }

        else -> {
            val fragment = owner as EmergencyBroadcastFragment
            val flow = p1 as Flow<*>
            val state = fragment.tabOnePagingFlow as MutableState<Any?>
            state.value = flow
            Unit
        }
    }
}
