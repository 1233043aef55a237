/*
 * Shows a top-bar text button with ProfileComposables.saveButton content, and each tap invokes a
 * ProfileRefreshAction holding the context, the callback and both states.
 */
package profile.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jalletia.one.profile.model.LocalUserProfile

/**
 * Top app bar action button that runs a [ProfileRefreshAction]
 */
@Composable
fun RowScope.TopBarContent2(
    context: Context,
    onProfileChanged: (LocalUserProfile) -> Unit,
    profileState: MutableState<LocalUserProfile>,
    pendingState: MutableState<ErrorStates>
) {
    // Keyed only on context and onProfileChanged, so the state objects captured on the first build
    // stay in use until one of those two keys changes.
    val refreshProfile = remember(context, onProfileChanged) {
        ProfileRefreshAction(context, onProfileChanged, profileState, pendingState)
    }

    TextButton(
        onClick = { refreshProfile.invoke() },
        content = ProfileComposables.saveButton
    )
}
