/*
 * Starts the category load in the view model's scope on its io dispatcher and sends each posted
 * Resource to a kind 0 ResourceObserver for the fragment.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.DocumentCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the FM service categories and observes them with [ResourceObserver].
 */
class ObtaVoLoader(private val fragment: CircularsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm                = fragment.obtaVoViewModel
        val result            = MutableLiveData<Resource<List<DocumentCategory>>>()
        vm.viewModelScope.launch(vm.dispatchers.io()) {
            with(vm) {
                // postValue is needed because this block runs off the main thread.
                initializeResource(result, null) { result.postValue(repository.resetStaffStatus().toResource()) }
            }
        }
        val observer          = ResourceObserver(fragment, 0)
        // The observer is attached only if the view lifecycle owner exists right now; if it does
        // not, results are still posted but nothing reacts to them.
        fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) { observer(it) }
        }
    }
}
