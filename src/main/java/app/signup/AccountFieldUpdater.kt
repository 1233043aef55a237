/*
 * Stores each edited mobile number in the form state, then revalidates the whole form against the
 * accounts and replaces the error state with the result.
 */
package app.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo

class AccountFieldUpdater(
    private val context: Context,
    private val accounts: List<AccountInfo>,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val uiState: MutableState<ErrorStates>,
) : Function1<String, Unit> {
    override operator fun invoke(
        it: String,
    ) {
        formState.value = formState.value.copy(mobileNumber = it)
        uiState.value = validateForm(context, formState.value, uiState.value, accounts)
    }
}
