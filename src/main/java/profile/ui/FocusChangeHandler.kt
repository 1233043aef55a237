package profile.ui

import androidx.compose.runtime.m1_2
import kotlin.Unit
import kotlin.jvm.functions.Function1

class FocusChangeHandler(val focusState: m1_2<Boolean>) : Function1<y2.f0_2, Unit> {
    /**
     * Copies hasFocus into the state on every focus event.
     */
    override fun invoke(focusState2: y2.f0_2) {
        focusState.value = focusState2.hasFocus
    }
}
