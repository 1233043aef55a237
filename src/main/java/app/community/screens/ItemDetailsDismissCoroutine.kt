/*
 * Suspend function object that hides the given sheet and calls onDismiss only after hide()
 * returns; the scope argument is not used.
 */
package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ItemDetailsDismissCoroutine(private val dataSource: SheetState, private val onDismiss: () -> Unit) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.hide()
        onDismiss()
    }
}
