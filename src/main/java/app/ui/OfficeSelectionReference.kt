package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.data.OfficeDataLoader
import com.jalletia.one.community.viewmodel.CommunityViewModel
import kotlinx.coroutines.launch

/**
 * Office selection callback: loads the data for the selected office and observes the result
 * while the fragment's view is alive.
 */
class OfficeSelectionReference(
    private val receiver: CommunityFragment
) : (Long?) -> Unit {

    override fun invoke(officeId: Long?) {
        val viewModel: CommunityViewModel = receiver.communityViewModel
        // A null office id is passed on as 0.
        val id = officeId ?: 0L
        val liveData = MutableLiveData<Any?>()
        // Loading runs on the view model's background dispatcher. The result arrives only through
        // liveData.
        viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
            OfficeDataLoader(liveData, viewModel, id).invoke()
        }
        val observer = Observer<Any?>(OfficeResultHandler(receiver))
        val owner = receiver.viewLifecycleOwnerLiveData.value
        // If the fragment has no view at this moment, the result is never observed. Tying the
        // observer to the view's lifecycle stops delivery once the view is destroyed.
        if (owner != null) {
            liveData.observe(owner, observer)
        }
    }
}
