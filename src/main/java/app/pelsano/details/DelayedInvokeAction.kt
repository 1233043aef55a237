package app.pelsano.details

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the sheet state's suspending call to finish, then invokes onDone.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DelayedInvokeAction(
  val controller: SheetState,
  val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // onDone runs only after hide() returns; if it throws, onDone is skipped.
    controller.hide()
    onDone()
  }
}
