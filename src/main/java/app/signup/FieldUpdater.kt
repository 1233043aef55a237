/*
 * A string callback that saves each new value as the form's email, then revalidates the whole
 * form.
 */
package app.signup

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.AccountInfo

class FieldUpdater(
    private val context: Context,
    private val options: List<AccountInfo>,
    private val formState: MutableState<SignUpAccountInfoState>,
    private val validationState: MutableState<ErrorStates>,
) : (String) -> Unit {
    override fun invoke(condition: String) {
        formState.value = formState.value.copy(email = condition)
        // This runs after the copy, so validation sees the new email and not the previous one.
        validationState.value =
            validateForm(context, formState.value, validationState.value, options)
    }
}
