/*
 * Draws the chat composer. ChatInputBar owns the saveable text and the input selector and passes
 * them to ChatInputField, which shows a bordered multi-line field, a placeholder and a send
 * button. Typing flows up through onTextChanged into textState. Sending reports the text, clears
 * the field, calls onSendMedia if it was given, and resets the selector to NONE. Focus changes
 * flow up the same way and control when the placeholder is visible.
 */
@file:JvmName("ChatInputKt")

package com.jalletia.one.view.fragment.community.market.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.HabitapTextButton
import resources.R
import app.imagedata.Dimens

@Composable
fun ChatInputBar(
    onMessageSend: (String) -> Unit,
    modifier: Modifier?,
    onSendMedia: (() -> Unit)?,
) {
    // rememberSaveable keeps the selector across configuration changes. NONE is the closed state
    // that back, send and focus all return to.
    val selectedInput = rememberSaveable { mutableStateOf(InputSelector.NONE) }

    // Used by the back handler and after sending, so both reset the selector the same way.
    val dismissKeyboard = { selectedInput.value = InputSelector.NONE }

    // 입력 선택 영역이 열려 있으면 뒤로 가기로 먼저 닫는다.
    if (selectedInput.value != InputSelector.NONE) {
        // BackHandler is composed only while the selector is not NONE, so at other times back
        // presses go to the next handler.
        BackHandler(onBack = dismissKeyboard)
    }

    // TextFieldValue.Saver keeps the text, selection and composition across recreation. The focus
    // flag below uses plain remember, so it starts as false again.
    var textState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    var textFieldFocusState by remember { mutableStateOf(false) }

    Surface {
        // A null modifier falls back to the empty Modifier.
        Column(modifier = modifier ?: Modifier) {
            // The order in onSendMessage matters: the text is read before textState is cleared, so
            // onMessageSend gets what was typed. That can be an empty string, because nothing
            // checks it.
            ChatInputField(
                onTextChanged = {
                    textState = it
                },
                onSendMessage = {
                    onMessageSend.invoke(textState.text)
                    textState = TextFieldValue()
                    onSendMedia?.invoke()
                    dismissKeyboard()
                },
                textState = textState,
                onTextFieldFocused = { focused ->
                    if (focused) {
                        // Focusing the text field closes any open input selector before the focus
                        // flag is stored.
                        selectedInput.value = InputSelector.NONE
                    }
                    textFieldFocusState = focused
                },
                focusState = textFieldFocusState
            )
        }
    }
}

@Composable
fun ChatInputField(
    keyboardType: KeyboardType = KeyboardType.Text,
    onTextChanged: (TextFieldValue) -> Unit,
    onSendMessage: () -> Unit,
    textState: TextFieldValue,
    onTextFieldFocused: (Boolean) -> Unit,
    focusState: Boolean
) {
    // The text box takes all remaining width through weight(1f). The spacer and the fixed 34 dp
    // button sit at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .border(1.dp, Color(0xFFD8D8D8), RoundedCornerShape(4))
                .background(Color.White)
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.inputPadding)
        ) {
            // Remembers the last focus value seen inside this box, so the parent is told only when
            // focus actually changes.
            var lastFocusState by remember { mutableStateOf(false) }

            // The field is multi-line with at most five visible lines. No keyboard actions are
            // set, so sending only happens through the button.
            BasicTextField(
                value = textState,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .onFocusChanged { state ->
                        // 포커스가 실제로 바뀐 경우에만 알린다.
                        if (lastFocusState != state.isFocused) {
                            onTextFieldFocused(state.isFocused)
                        }
                        // Updated after the check so that the comparison always uses the previous
                        // value.
                        lastFocusState = state.isFocused
                    },
                textStyle = TextStyle(color = Color.Black, fontSize = 14.sp, lineHeight = 24.sp),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Default),
                singleLine = false,
                maxLines = 5,
                cursorBrush = SolidColor(LocalContentColor.current)
            )

            val placeholderColor = Color(0xFFAAAAAA)
            // The placeholder shows only while the text is empty and the parent reports no focus.
            // For example, an empty but focused field shows nothing.
            if (textState.text.isEmpty() && !focusState) {
                Text(
                    text = stringResource(R.string.write_a_message),
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = TextStyle(color = placeholderColor, fontSize = 14.sp, lineHeight = 24.sp)
                )
            }
        }

        Spacer(modifier = Modifier.width(Dimens.itemSpacing))

        // The click calls onSendMessage even when the text is empty. The button's content comes
        // from ChatSendButtonHolder.
        HabitapTextButton(
            onClick = { onSendMessage() },
            modifier = Modifier
                .width(34.dp)
                .height(34.dp),
            contentPadding = PaddingValues(0.dp),
            content = ChatSendButtonHolder.sendButtonContent
        )
    }
}
