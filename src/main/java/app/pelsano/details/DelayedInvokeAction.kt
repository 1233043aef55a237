package app.pelsano.details

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the sheet state's suspending call to finish, then invokes onDone.
class DelayedInvokeAction(
  val controller: SheetState,
  val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // onDone runs only after b() returns; if it throws, onDone is skipped.
    controller.b()
    onDone()
  }
}
