/*
 * Renders the confirm-password text field as a lazy list item. Each composition reads the
 * password, error flag, supporting text and display transformation from the shared holders. The
 * field also gets a remembered focus handler built around the isEnabled holder and a remembered
 * change handler built from the context, accounts, form and error holders. The trailing icon
 * receives the same transformation holder the field reads, so both work on one shared value.
 */
package app.signup

import activities.UriFocusHandler
import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.ui3.AppTextField
import app.ui3.TextFieldTextStyles
import com.jalletia.one.profile.model.AccountInfo
import composablelambda.ComposableLambdas
import inputtext.DisplayTransformation
import keyboard.KeyboardConfig
import lazylist.ItemScope

/**
 * Lazy list item for the confirm-password field. Shows the field's error text, tracks focus
 * and offers a visibility toggle as trailing icon.
 */
class ProfileFieldItem(
    val context: Context,
    val accounts: List<AccountInfo>,
    val colors: TextFieldTextStyles,
    val formState: MutableState<SignUpAccountInfoState>,
    val uiState: MutableState<ErrorStates>,
    val inputState: MutableState<DisplayTransformation>,
    val isEnabled: MutableState<Boolean>
) : (ItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        // Same skip test as the other items: bit 0 clear, bit 4 set and the composer skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val theme = SignUpStyles.screenTheme
            val confirmPassword = formState.value.confirmPassword
            val supportingText = uiState.value.confirmPasswordSupportingText
            // The two branches use replace groups with distinct keys, so switching between having
            // no text and showing an error message swaps groups instead of reusing the other
            // branch's slots. Null text leaves the supporting slot empty.
            val supportingContent = if (supportingText == null) {
                composer.startReplaceGroup(1213965996)
                composer.endReplaceGroup()
                null
            } else {
                composer.startReplaceGroup(1213965997)
                val content = ComposableLambdas.rememberLambda(921021149, SupportingErrorText(supportingText), composer)
                composer.endReplaceGroup()
                content
            }
            val isError = uiState.value.confirmPasswordError
            val keyboardConfig = KeyboardConfig(0, 6, 119)
            val transformation = inputState.value
            val paddedModifier = PaddingKt.k(SizeKt.e(Modifier.Companion, 1.0f), 0.0f, 32.0f, 0.0f, 0.0f, 13)
            var focusHandler = composer.rememberedValue()
            val empty = Composer.Empty
            // Created on the first pass and never rebuilt, so the focus handler keeps the
            // isEnabled holder it first captured.
            if (focusHandler == empty) {
                focusHandler = UriFocusHandler(isEnabled, 1)
                composer.updateRememberedValue(focusHandler)
            }
            val fieldModifier = paddedModifier.onFocusChanged(focusHandler as (Any?) -> Unit)
            // The handler is rebuilt only when the context or accounts list is a different
            // instance. formState and uiState are not compared, so a remembered handler keeps the
            // holders it was built with.
            val changedInputs = composer.changedInstance(context) or composer.changedInstance(accounts)
            var changeHandler = composer.rememberedValue()
            if (changedInputs || changeHandler == empty) {
                changeHandler = ConfirmPasswordChangeHandler(context, accounts, formState, uiState)
                composer.updateRememberedValue(changeHandler)
            }
            val onValueChange = changeHandler as (String) -> Unit
            val label = SignUpSingletons.confirmPasswordLabel
            val placeholder = SignUpSingletons.confirmPasswordPlaceholder
            // The icon lambda gets inputState itself rather than its current value, so it works on
            // the same holder the field's transformation was read from.
            val trailingIcon = ComposableLambdas.rememberLambda(-1779937444, PasswordVisibilityIcon(inputState), composer)
            AppTextField.textField(confirmPassword, onValueChange, fieldModifier, false, false, colors, label, placeholder, trailingIcon, null,
                supportingContent, isError, transformation, keyboardConfig, null, 0, 0, 30, null,
                null, null, null, null, null, null, composer, 819658752, 196608, 6, 267324696)
        }
    }
}
