/*
 * Launches SignupSubmitCoroutine with the sheet state in the given scope. It clears the loading
 * flag when that job finishes, whether the job completes, fails or is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitAccountAction(
    private val scope: CoroutineScope,
    private val service: SheetState,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        scope
            .launch(block = SignupSubmitCoroutine(service))
            .invokeOnCompletion {
                loadingState.value = false
            }
    }
}
