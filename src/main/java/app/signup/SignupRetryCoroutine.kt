@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SignupRetryCoroutine(private val handler: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This does the same thing as SignupSubmitCoroutine: a retry just runs handler.hide() again.
        handler.hide()
    }
}
