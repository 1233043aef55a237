/*
 * Renders the full-name input of the signup form as a lazy-list item. The shown name comes from
 * the shared form state, and the error flag and message come from the shared error state. Edits go
 * to a SignupStringFieldUpdater that is handed the context, the accounts and both states. Because
 * the field reads both MutableState values while composing, a change to either one recomposes it.
 */
package app.signup

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.AccountInfo
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui3.OutlinedTextField
import app.ui3.TextFieldTextStyles

internal class AccountItemContent(
    private val context: Context,
    private val accounts: List<AccountInfo>,
    private val callbacks: TextFieldTextStyles,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val errorState: MutableState<ErrorStates>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            OutlinedTextField(
                value = formState.value.fullName,
                onValueChange = remember(context, accounts) {
                    SignupStringFieldUpdater(
                        context,
                        accounts,
                        formState,
                        errorState
                    )
                },
                label = SignupComposables.fullNameLabel,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 32.dp),
                placeholderLabel = SignupComposables.blankLabelTwo,
                supportingText = errorState.value.fullNameSupportingText?.let { { Text(it) } },
                isError = errorState.value.fullNameError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                textStyles = callbacks
            )
        }
    }
}
