/*
 * Renders a lazy list item with a text field showing the account name from the form state given at
 * construction. The field gets a change callback that is remembered once, plus fixed labels,
 * keyboard settings and padding.
 */
package app.signup

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calnolor.IntModeStringConsumer
import app.ui3.AppTextField
import app.ui3.TextFieldTextStyles
import keyboard.KeyboardConfig
import lazylist.ItemScope

/**
 * Lazy list item showing the account name in a read-only text field.
 */
class HeaderItem(
    val formState: SignUpAccountInfoState,
    val colors: TextFieldTextStyles
) : (ItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // formState is a plain value, not a state holder, so the shown name changes only when
            // a new item is built from a different state.
            val accountName = formState.accountName
            val keyboardConfig = KeyboardConfig(0, 6, 119)
            val fieldModifier = PaddingKt.k(SizeKt.e(Modifier.Companion, 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13)
            var onValueChange = composer.rememberedValue()
            // No inputs are compared here, so the IntModeStringConsumer is created on the first
            // composition only and reused on every later pass.
            if (onValueChange == Composer.Empty) {
                onValueChange = IntModeStringConsumer(1)
                composer.updateRememberedValue(onValueChange)
            }
            val label = SignUpSingletons.accountNameLabel
            val placeholder = SignUpSingletons.accountNamePlaceholder
            AppTextField.textField(accountName, onValueChange as (String) -> Unit, fieldModifier, false, true, colors, label, placeholder, null, null,
                null, false, null, keyboardConfig, null, 0, 0, 0, null,
                null, null, null, null, null, null, composer, 14377392, 196608, 0, 268402440)
        }
    }
}
