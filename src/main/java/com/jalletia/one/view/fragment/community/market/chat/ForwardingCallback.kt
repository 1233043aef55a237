/*
 * Passes each TextFieldValue unchanged to the wrapped callback, adding no behavior of its own.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.ui.text.input.TextFieldValue

class ForwardingCallback(private val callback: (TextFieldValue) -> Unit) : Function1<TextFieldValue, Unit> {
    override fun invoke(p0: TextFieldValue) {
        callback(p0)
    }
}
