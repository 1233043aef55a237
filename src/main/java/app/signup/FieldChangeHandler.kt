package app.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo

/**
 * Handles password edits. It updates the form, then revalidates it with the new password.
 */
class FieldChangeHandler(
    private val context: Context,
    private val accounts: List<AccountInfo>,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val uiState: MutableState<ErrorStates>,
) : Function1<String, Unit> {
    override
    operator fun invoke(
        it: String,
    ) {
        // Copy before validating, so validateForm sees the edited password.
        formState.value = formState.value.copy(password = it)
        uiState.value = validateForm(context, formState.value, uiState.value, accounts)
    }
}
