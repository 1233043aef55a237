/*
 * Stores the incoming text as confirmPassword in the form state, then reruns validateForm over the
 * whole form and replaces the error state with its result.
 */
package app.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo

private class SearchTextChangeHandler(
        private val context: Context,
        private val accounts: List<AccountInfo>,
        private val screenState: MutableState<SignUpAccountInfoState>,
        private val uiState: MutableState<ErrorStates>,
) {
    operator fun invoke(query: String) {
        // The state is written first so that validateForm sees the new confirmPassword.
        screenState.value = screenState.value.copy(confirmPassword = query)
        uiState.value =
                validateForm(
                        context = context,
                        state = screenState.value,
                        errors = uiState.value,
                        accounts = accounts
                )
    }
}
