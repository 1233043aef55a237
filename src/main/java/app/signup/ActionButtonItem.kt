/*
 * Renders the sign-up form's bottom action button as a lazy list item. Each composition works out
 * the enabled flag from the shared error and flag holders. The button's click runs a remembered
 * SubmitAccountInfoAction built from the context, accounts, callback and the pending and error
 * holders.
 */
package app.signup

import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.questionnaire.QuestionnaireButtons
import com.jalletia.one.profile.model.AccountInfo
import lazylist.ItemScope

/**
 * Lazy list item for the bottom action button; enabled only while there are no errors and the flag is set.
 */
class ActionButtonItem(
    val context: Context,
    val accounts: List<AccountInfo>,
    val onAccountSelected: (SignUpAccountInfoState) -> Unit,
    val uiState: MutableState<ErrorStates>,
    val isEnabled: MutableState<Boolean>,
    val pendingState: MutableState<SignUpAccountInfoState>
) : (ItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when bit 0 of changed is clear, bit 4 is set and the composer
        // reports skipping: changed = 16 can skip, changed = 17 always recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val theme = SignUpStyles.screenTheme
            val enabled = !uiState.value.hasErrors() && isEnabled.value
            val buttonModifier = PaddingKt.k(SizeKt.e(Modifier.Companion, 1.0f), 0.0f, 24.0f, 0.0f, 32.0f, 5)
            // The non-short-circuit or runs all three comparisons on every pass. pendingState and
            // uiState are not compared, so a remembered action keeps the holders it was first
            // built with.
            val changedInputs = composer.changedInstance(context) or composer.changedInstance(accounts) or composer.changed(onAccountSelected)
            var onClick = composer.rememberedValue()
            if (changedInputs || onClick == Composer.Empty) {
                val action = SubmitAccountInfoAction(context, accounts, onAccountSelected, pendingState, uiState)
                composer.updateRememberedValue(action)
                onClick = action
            }
            QuestionnaireButtons.button(onClick as () -> Unit, buttonModifier, enabled, null, null, null, null, null, 0L, SignUpSingletons.actionButtonLabel, composer, 48)
        }
    }
}
