package app.callbacks3

import androidx.compose.runtime.MutableState

/**
 * Marks both flags as set and stores the received text.
 */
class ResultStateSetter(
    val resultReadyState: MutableState<Boolean>,
    val resultShownState: MutableState<Boolean>,
    val resultState: MutableState<String>,
) : (String) -> Unit {
    /**
     * Every call sets both flags to true, even for an empty string; nothing here resets them.
     */
    override fun invoke(value: String) {
        val flag = true
        resultReadyState.value = flag
        resultShownState.value = flag
        resultState.value = value
    }
}
