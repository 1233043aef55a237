package app.community.screens

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.domain.OpcItemAddOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataCallback

class AddOnsUpdateHandler(
    private val scope: CoroutineScope,
    private val addOns: MutableState<List<OpcItemAddOn>>,
    private val repository: DataCallback,
    private val itemId: String,
) : (List<OpcItemAddOn>) -> Unit {
    /**
     * Local state is set first so the UI shows the new add-ons at once. The save is launched
     * without waiting, and it receives only itemId.
     */
    override fun invoke(updatedAddOns: List<OpcItemAddOn>) {
        this.addOns.value = updatedAddOns
        scope.launch { ItemSaveCoroutine(repository, itemId).run() }
    }
}
