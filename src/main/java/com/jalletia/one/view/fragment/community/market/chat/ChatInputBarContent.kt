/*
 * Lays out the chat input as a column aligned to the top and start, holding one ChatInputField.
 * The text state and the send, attach and text-change callbacks are wired into remembered handler
 * objects, which are passed to the field along with the current text and the expanded flag.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

class ChatInputBarContent(
    private val modifier: Modifier,
    private val textFieldState: MutableState<TextFieldValue>,
    private val onTextChange: (String) -> Unit,
    private val onSendClick: () -> Unit,
    private val onAttachClick: () -> Unit,
    private val selectorState: MutableState<InputSelector>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val columnModifier = modifier
        val arrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start

        // remember keeps one formatter across recompositions and builds a new one only when a
        // different state object is passed.
        val formatterCallback = remember(textFieldState) {
            AhuLabelFormatter(0, textFieldState)
        }
        val clearActionCallback = remember(textFieldState, onTextChange, onSendClick, onAttachClick) {
            ClearInputAction(onTextChange, onSendClick, onAttachClick, textFieldState)
        }

        val handleImeHide = remember(selectorState, onSendClick) {
            ImeVisibilityHandler(selectorState, expandedState, onSendClick)
        }

        Column(
            modifier = columnModifier,
            verticalArrangement = arrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            // Reading both .value properties here subscribes this function to those states, so
            // typing or a change to the expanded flag recomposes it and passes the field fresh
            // values.
            ChatInputField(
                KeyboardType.Text,
                formatterCallback,
                clearActionCallback,
                textFieldState.value,
                handleImeHide,
                expandedState.value
            )
        }
    }
}
