package app.community.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

class AddOnsUpdateHandler(
    private val scope: CoroutineScope,
    private val addOns: MutableState<List<Long>>,
    private val repository: SnackbarHostState,
    private val itemId: String,
) : (List<Long>) -> Unit {
    /**
     * Local state is set first so the UI marks the missing add-ons at once. The snackbar is
     * launched without waiting, and it shows itemId as its message.
     */
    override fun invoke(updatedAddOns: List<Long>) {
        this.addOns.value = updatedAddOns
        scope.launch { ItemSaveCoroutine(repository, itemId).run() }
    }
}
