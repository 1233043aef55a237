/*
 * Handles a SystemData selection by setting the shared flag to true before passing the item to
 * onChanged.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.SystemData

class FlagSetter(
    private val flagState: MutableState<Boolean>,
    private val onChanged: (SystemData) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val data = p as SystemData
        flagState.value = true
        onChanged(data)
    }
}
