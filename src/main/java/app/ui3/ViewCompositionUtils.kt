/*
 * Remembers an ImeState for the current view, starting at false. It registers a disposable effect
 * keyed on the view and its listener, and returns the shared state.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
public fun rememberViewAttached(): MutableState<ImeState> {
  val current = LocalView.current
  val remembered = remember { mutableStateOf(ImeState(current, false)) }
  // The state above is not keyed on the view, so it keeps its first ImeState even when the view
  // changes.
  val attachListener = remember(current) { GlobalLayoutDisposable(current, remembered) }
  DisposableEffect(current, attachListener)
  return remembered
}
