/*
 * Stores each focus state in focused and calls onChange only when isFocused differs from the
 * stored value, so repeated identical focus events trigger nothing.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeObserver(
    private val focused: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit,
) : Function1<FocusState, Unit> {
    override fun invoke(p0: FocusState) {
        if (focused.value != p0.isFocused) {
            onChange(p0.isFocused)
        }
        focused.value = p0.isFocused
    }
}
