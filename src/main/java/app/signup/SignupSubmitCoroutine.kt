@file:OptIn(ExperimentalMaterial3Api::class)

package app.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SignupSubmitCoroutine(private val handler: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; all the work is handler.hide().
        handler.hide()
    }
}
