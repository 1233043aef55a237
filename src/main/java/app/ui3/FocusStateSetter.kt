package app.ui3

import androidx.compose.runtime.m1_2
import y2.f0_2

class FocusStateSetter(private val focusState: m1_2<Boolean>) : Function1<f0_2, Unit> {
    override fun invoke(it: f0_2) {
        // Each event overwrites the state, so it holds the latest focus.
        focusState.value = it.isFocused
    }
}
