package app.questionnaire

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValidationRunner(
    @JvmField val skipValidation: Boolean,
    answers: s1.b_2,
    @JvmField val scope: CoroutineScope,
    @JvmField val onValid: (Boolean) -> Unit
) : () -> Unit {
    @JvmField
    val answers: s1.a1_2 = answers

    /**
     * onValid is only ever called with true, and only when j() is not positive. skipValidation
     * turns this into a no-op.
     */
    override fun invoke() {
        if (!skipValidation) {
            val state = answers
            if (state.j() > 0) {
                scope.launch(block = ScrollToLastItem(state, null))
            } else {
                onValid(true)
            }
        }
    }
}
