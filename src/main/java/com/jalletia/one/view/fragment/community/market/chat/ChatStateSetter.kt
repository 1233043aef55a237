package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import app.config3.AppSettings
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.Unit

/**
 * Kind 0 expects a TextFieldValue and any other kind expects a String. A wrong type throws before
 * the state changes.
 */
class ChatStateSetter(val kind: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as TextFieldValue
            else -> {
                val text = value as String
                // Static value is read but not used
                AppSettings.current
                state.value = text
            }
        }
    }
}
