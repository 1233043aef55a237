/*
 * Handles each change of the contact number field: the profile copy is replaced and the form's
 * error state is recomputed from it.
 */
package profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.LocalUserProfile

/** Stores an edited contact number, then re-validates that field only. */
class ContactNumberChanged(
    val context: Context,
    val profileState: MutableState<LocalUserProfile>,
    val formState: MutableState<ErrorStates>
) : (String) -> Unit {
    override fun invoke(it: String) {
        profileState.value = profileState.value.copy(contactNumber = it)
        // Runs after the copy is stored, so validation sees the number just typed.
        formState.value = validateProfile(context, profileState.value, formState.value, checkContactNumber = true)
    }
}
