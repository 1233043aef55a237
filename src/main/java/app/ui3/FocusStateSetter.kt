/*
 * Copies each focus event's isFocused into the shared state, so readers of that state follow focus
 * changes.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateSetter(private val focusState: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        focusState.value = it.isFocused
    }
}
