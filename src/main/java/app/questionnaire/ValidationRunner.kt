/*
 * A callback that does nothing when skipValidation is true. Otherwise it either launches
 * ScrollToLastItem on the pager or reports success through onValid.
 */
package app.questionnaire

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class ValidationRunner(
    @JvmField val skipValidation: Boolean,
    answers: PagerState,
    @JvmField val scope: CoroutineScope,
    @JvmField val onValid: (Boolean) -> Unit
) : () -> Unit {
    @JvmField
    val answers: PagerState = answers

    override fun invoke() {
        if (!skipValidation) {
            val state = answers
            // Above 0, only the coroutine is launched and onValid is not called here.
            if (state.j() > 0) {
                scope.launch(block = ScrollToLastItem(state, null))
            } else {
                onValid(true)
            }
        }
    }
}
