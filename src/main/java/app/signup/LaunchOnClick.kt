package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches a coroutine in [scope] and updates the [isLoading] state on completion. */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchOnClick(
  private val scope: CoroutineScope,
  private val navigator: SheetState,
  private val isLoading: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // isLoading resets on any completion of the hide, whether it finishes normally, fails, or is
    // cancelled along with scope.
    scope
      .launch { navigator.hide() }
      .invokeOnCompletion { isLoading.value = false }
  }
}
