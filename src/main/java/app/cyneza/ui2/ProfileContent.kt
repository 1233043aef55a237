/*
 * Connects ProfileFragment's state to the profile settings form. The form shows the fragment's
 * profileState, and each save runs SaveProfileLambda in a new coroutine on the given scope.
 * Closing is passed on to the host activity's back dispatcher.
 */
package app.cyneza.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalletia.one.profile.model.LocalUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ui.ProfileSettingsComposable

 class ProfileContent(
    private val fragment: ProfileFragment,
    private val scope: CoroutineScope
) {

    /**
     * Renders the profile form for the fragment's current profile.
     */
    @Composable
    operator fun invoke() {
        ProfileSettingsComposable(
            profile = fragment.profileState.value,
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            onSave = { newProfile: LocalUserProfile ->
                scope.launch {
                    // This runs inside the launched coroutine because the save is a suspend call
                    // made through the fragment's view model repository. The scope passed in
                    // decides when an unfinished save is cancelled.
                    SaveProfileLambda(fragment, newProfile)()
                }
            },
            onClose = {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            })
    }
}
