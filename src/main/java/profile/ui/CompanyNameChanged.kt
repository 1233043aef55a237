/*
 * Handles an edit to the company name: it stores the new text in the profile state, then
 * revalidates the profile and writes the result to the form state.
 */
package profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.LocalUserProfile
import kotlin.Unit
import kotlin.jvm.functions.Function1

class CompanyNameChanged(
    val context: Context,
    val profileState: MutableState<LocalUserProfile>,
    val formState: MutableState<ErrorStates>
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        profileState.value = profileState.value.copy(companyName = it)
        // Validation reads the profile after the copy, so it checks the new name.
        val validatedState = validateProfile(
            context,
            profileState.value,
            formState.value,
            checkCompanyName = true
        )
        formState.value = validatedState
    }
}
