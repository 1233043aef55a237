/*
 * A suspend effect block that calls onCancel with requestId and an SpCancelRequest holding the
 * current reason text.
 */
package app.calnolor

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.SpCancelRequest
import kotlinx.coroutines.CoroutineScope

class CancelRequestLambda(
    val onCancel: (Long, SpCancelRequest) -> Unit,
    val requestId: Long,
    val idState: MutableLongState,
    val reasonState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When idState holds 0L, the block returns without calling onCancel.
        if (idState.value != 0L) {
            onCancel(requestId, SpCancelRequest(reasonState.value))
        }
    }
}
