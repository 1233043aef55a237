package app.callbacks

import androidx.lifecycle.viewModelScope
import com.jalletia.one.view.activity.ViewModelLiveDataFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the FM service categories and observes them with [ResourceObserver].
 */
class ObtaVoLoader(private val fragment: CircularsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm                = fragment.obtaVoViewModel
        val result            = ViewModelLiveDataFactory.createLiveData(vm)
        // Fetching runs in the view model's scope on its io dispatcher, not in the passed scope.
        vm.viewModelScope.launch(vm.dispatchers.io()) {
            with(vm) {
                obtaVoRepository.fetchAndSaveCategories(result)
            }
        }
        val observer          = ResourceObserver(fragment, 0)
        // With no view lifecycle owner yet, the fetch still runs but nothing observes its result.
        fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            result.observe(owner) { observer(it) }
        }
    }
}
