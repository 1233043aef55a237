/*
 * Adapts a one-argument callback by kind. Kind 0 passes the stored retail store to the function.
 * Any other kind first writes the string argument into the stored state, then passes that string
 * on.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcRetailStore

class CallbackFunction(
    private val function: (Any?) -> Unit,
    private val state: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = state as OpcRetailStore
                val selectedCoop = p1 as OpcRetailStore
                function.invoke(state)
            }

            else -> {
                val state = state as MutableState<String>
                val result = p1 as String
                state.value = result
                function.invoke(result)
            }
        }
        return Unit
    }
}
