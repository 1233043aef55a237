/*
 * When exactly one account exists, puts it in both building and office and revalidates the form so
 * the error state matches. With zero accounts or several, the form is left untouched.
 */
package app.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo
import kotlinx.coroutines.CoroutineScope

class SingleAccountSelector(
    private val accounts: List<AccountInfo>,
    private val context: Context,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val uiState: MutableState<ErrorStates>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        if (accounts.size == 1) {
            val account = accounts.first()
            formState.value = formState.value.copy(
                building = account,
                office = account
            )
            // Validation runs after the copy, so it sees the newly chosen account.
            uiState.value = validateForm(
                context,
                formState.value,
                uiState.value,
                accounts
            )
        }
    }
}
