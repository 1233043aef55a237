/*
 * Mirrors focus events into a Boolean state, which is true while the element or one of its
 * children has focus.
 */
package profile.ui

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(val focusState: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(focusState2: FocusState) {
        focusState.value = focusState2.hasFocus
    }
}
