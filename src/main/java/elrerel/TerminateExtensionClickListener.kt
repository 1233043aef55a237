/*
 * Handles a tap that terminates an extension. It builds a termination request from the typed
 * reason and the ids of the fragment's instances, then calls the repository inside viewModelScope
 * on the view model's IO dispatcher. The converted resource is posted to a fresh LiveData, which
 * an ObserverFunction watches while the fragment's view lifecycle owner exists.
 */
package elrerel

import app.util.toResource

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.TextUtils2
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import kotlinx.coroutines.launch

class TerminateExtensionClickListener(private val fragment: CancellationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val cancellationFragment = fragment

        val request = ElreRelTerminationRequest(
            TextUtils2.orDash(cancellationFragment.binding!!.textInputEditReason.text?.toString()),
            cancellationFragment.instances?.map { it.id }?.let {
                ArrayList(it)
            }
        )

        val viewModel = cancellationFragment.viewModel
        val extensionId = cancellationFragment.extension?.id ?: 0L

        val liveData = MutableLiveData<Resource<*>>()
        viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
            // postValue is used because this runs off the main thread.
            liveData.postValue(viewModel.repository.terminateElreRel(extensionId, request).toResource())
        }

        val function1 = ObserverFunction(cancellationFragment)
        val observer = CancellationFragment.FunctionObserver(function1)

        val lifecycleOwner = cancellationFragment.viewLifecycleOwnerLiveData.value
        lifecycleOwner?.let { owner ->
            liveData.observe(owner, observer)
        }
    }
}
