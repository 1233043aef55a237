/*
 * Renders the profile card from the fragment's profile and session name states, wiring close to
 * the activity's back dispatcher and edit to a remembered CalnoLorActionRunner. Padding keeps the
 * card clear of the system bars and cutouts.
 */
package app.cyneza.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionRunner
import profile.ui.ProfileVCard

class ProfileCardContent(private val state: UserProfileFragment) {
    @Composable
    operator fun invoke(){
        val profileDto = state.profileState.value
        val sessionUserName = state.sessionNameState.value

        // Remembered per fragment, so recompositions reuse the same lambda; if the fragment has no
        // activity, close does nothing.
        val onClose = remember(state) { { state.activity?.onBackPressedDispatcher?.onBackPressed(); Unit } }
        val onEdit = remember(state) { CalnoLorActionRunner(state, 2) }

        ProfileVCard(
            profile = profileDto,
            vCardData = sessionUserName,
            onClose = onClose,
            onEdit = { onEdit() },
            modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
        )
    }
}
