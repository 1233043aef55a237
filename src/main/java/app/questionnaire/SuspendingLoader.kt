@file:OptIn(ExperimentalMaterial3Api::class)

package app.questionnaire

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SuspendingLoader(@JvmField val loader: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used; only loader.hide() is called.
        loader.hide()
    }
}
