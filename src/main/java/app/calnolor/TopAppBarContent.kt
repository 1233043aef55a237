/*
 * Renders an app bar whose enabled flag is read from isEnabledState, with a fixed done-button
 * content slot and a StateCallback over onMenuAction as its back action.
 */
package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.StateCallback
import widgets.AppBarHost
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.TopAppBarContent(
    isEnabledState: MutableState<Boolean>,
    onMenuAction: MutableLongState,
) {
    val isEnabled = isEnabledState.value
    // remember builds the callback only once, so later recompositions reuse that instance even if
    // a different onMenuAction is passed in.
    val onClick = remember { StateCallback(onMenuAction, 3) }
   AppBarHost(
        enabled = isEnabled,
        onBack = onClick,
        content = ComposableSingletons.doneButtonComposable,
    )
}
