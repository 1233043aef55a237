package app.community.screens

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.ItemLoader

class ClearAndLoadAction(
    private val scope: CoroutineScope,
    private val items: MutableState<List<OpcItem>>,
    private val repository: ItemLoader,
    private val onComplete: () -> Unit,
) {
    operator fun invoke() {
        // The list is cleared before the load starts, so old items disappear at once rather than
        // after loading finishes.
        items.value = emptyList()
        scope.launch { loadItems(repository, onComplete) }
    }
}
