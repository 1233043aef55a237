package com.jalletia.one.view.fragment.community.market.chat

class FocusChangeObserver(
    private val focused: androidx.compose.runtime.m1_2<Boolean>,
    private val onChange: (Boolean) -> Unit,
) : Function1<y2.f0_2, Unit> {
    override fun invoke(p0: y2.f0_2) {
        // onChange fires only on a real transition, not on repeated focus events.
        if (focused.value != p0.isFocused) {
            onChange(p0.isFocused)
        }
        focused.value = p0.isFocused
    }
}
