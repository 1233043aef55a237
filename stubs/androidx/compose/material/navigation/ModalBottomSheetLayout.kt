// Stand-in for androidx.compose.material:material-navigation (ModalBottomSheetLayout), which can't be
// had here; written from the app's callers, with only the members they use.
package androidx.compose.material.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.first

/**
 * Shows [content] with a modal bottom sheet over it holding the top entry of [bottomSheetNavigator]'s
 * back stack; the sheet opens when an entry is pushed, and dismissing it pops that entry.
 */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetGesturesEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    val backStack by bottomSheetNavigator.backStack.collectAsState()
    val entry = backStack.lastOrNull()
    val sheetState = bottomSheetNavigator.sheetState
    val holder = rememberSaveableStateHolder()
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            if (entry != null) {
                val destination = entry.destination as BottomSheetNavigator.Destination
                entry.LocalOwnersProvider(holder) { destination.content(this, entry) }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        content = content
    )
    LaunchedEffect(entry) {
        if (entry == null) {
            sheetState.hide()
            return@LaunchedEffect
        }
        // Let the sheet content be laid out first so the sheet knows its height.
        withFrameNanos { }
        sheetState.show()
        // Swipe or scrim tap hid the sheet: drop its entry.
        snapshotFlow { sheetState.isVisible }.first { !it }
        bottomSheetNavigator.dismiss(entry)
    }
}

/** The same, for content handed over as a plain Function2 class (composer, changed), as the app does. */
@JvmName("ModalBottomSheetLayoutOf")
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetGesturesEnabled: Boolean = true,
    content: Function2<Composer, Int, Unit>
) = ModalBottomSheetLayout(bottomSheetNavigator, modifier, sheetGesturesEnabled) { content.invoke(currentComposer, 0) }
