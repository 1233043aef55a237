/*
 * Builds the lazy-list item that holds the password field. Focus changes are copied into the flag
 * named loadingState, which picks the supporting text colour and shows the guidelines text only
 * while it is true. Edits pass through a cached FieldChangeHandler, which writes the password and
 * revalidates. The trailing PasswordVisibilityIcon is built from passwordState, whose value also
 * becomes the field's visual transformation.
 */
package app.signup

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.AccountInfo
import f2.d9_2
import h1.l2_2
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui3.ButtonDefaults2
import app.ui3.JalletiaTextField
import app.ui3.TextFieldTextStyles
import w1.c2_2

class SignUpAccountInfoContent(
    private val context: Context,
    private val accounts: List<AccountInfo>,
    private val scrollState: TextFieldTextStyles,
    private val loadingState: MutableState<Boolean>,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val uiState: MutableState<ErrorStates>,
    private val passwordState: MutableState<VisualTransformation>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override
    operator fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // Skips the item when the changed flags show no new input and the composer can skip.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val d9 = ButtonDefaults2.colors(false, p2)
            val supportingColor = l2_2.a(
                if (loadingState.value) d9.F else d9.G,
                null,
                "SignUpAccountInfoScreen.supportingTextColor",
                p2,
                384,
                10,
            )
            val password = formState.value.password
            // While the flag is false no supporting text is passed, so the guidelines appear only
            // while the focus listener below keeps the flag true.
            val supportingText = if (loadingState.value) warningGuidelines else null
            val isError = uiState.value.passwordError
            val colors = d9_2.b(
                d9,
                0L,
                0L,
                0L,
                (supportingColor.value as Color).a,
                -1,
                2043,
            )
            val keyboardOptions = c2_2(0, 6, 119)
            // The transformation comes straight from passwordState, so changing that state's value
            // changes how the text is displayed on the next recomposition.
            val visualTransformation = passwordState.value
            val modifier = Modifier.fillMaxWidth()
                .padding(top = 32.dp)
            // The two rememberedValue reads take consecutive slots. The focus listener and the
            // value handler must stay in this order, and both reads must run on every pass. The
            // listener has no change key and is built only once.
            var focusListener = p2.rememberedValue()
            if (focusListener === Composer.Empty) {
                focusListener = ResourceEventHandler(
                    loadingState,
                    0,
                )
                p2.updateRememberedValue(focusListener)
            }
            // onFocusChanged is added after the padding, so it wraps the padded, full-width field.
            val focusModifier = modifier.onFocusChanged(focusListener as (FocusState) -> Unit, )
            // The value handler is rebuilt only when context or accounts change; other
            // recompositions reuse the cached instance.
            val changed = p2.changed(context) or p2.changed(accounts)
            var onValueChange = p2.rememberedValue()
            if (changed || onValueChange === Composer.Empty) {
                onValueChange = FieldChangeHandler(context, accounts, formState, uiState)
                p2.updateRememberedValue(onValueChange)
            }
            val trailingIcon = ComposableLambdaKt.c(
                354473307,
                PasswordVisibilityIcon(passwordState),
                p2,
            )
            JalletiaTextField.render(
                password,
                onValueChange as (String) -> Unit,
                focusModifier,
                false,
                false,
                scrollState,
                passwordTitle,
                passwordPlaceholder,
                trailingIcon,
                null,
                supportingText,
                isError,
                visualTransformation,
                keyboardOptions,
                null,
                0,
                0,
                30,
                null,
                null,
                colors,
                null,
                null,
                null,
                null,
                p2,
                819658752,
                196608,
                6,
                258936088,
            )
        }
    }
}
