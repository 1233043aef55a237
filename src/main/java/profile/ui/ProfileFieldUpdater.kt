/*
 * Mirrors a full-name edit into the shared profile state and then revalidates it, storing the
 * resulting error states in the shared UI state, so the name check sees the new value.
 */
package profile.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.LocalUserProfile

class ProfileFieldUpdater(
    val context: Context,
    val profileState: MutableState<LocalUserProfile>,
    val uiState: MutableState<ErrorStates>,
) : (String) -> Unit {
    override fun invoke(newFullName: String) {
        profileState.value = profileState.value.copy(fullName = newFullName)
        uiState.value = validateProfile(context, profileState.value, uiState.value, checkFullName = true)
    }
}
