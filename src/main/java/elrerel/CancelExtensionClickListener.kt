/*
 * Handles a tap on the cancel control of a recurring extension. It builds a termination request
 * from the typed reason, asks the fragment's view model to terminate the extension, and observes
 * the returned LiveData through an ExtensionStatusHandler.
 */
package elrerel

import android.view.View
import app.session.TextUtils2
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest

class CancelExtensionClickListener(private val fragment: RecurringExtensionCancellationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = this.fragment

        val liveData = fragment.viewModel

        // With no extension set, the request is sent for id 0.
        val extensionId = fragment.extension?.id ?: 0L

        val request = ElreRelTerminationRequest(
            TextUtils2.orDash(fragment.binding!!.reasonInput.text?.toString())
        )

        val terminationLiveData = liveData.terminateElreRel(extensionId, request)

        val observerFunction = ExtensionStatusHandler(fragment)
        val functionObserver = RecurringExtensionCancellationFragment.FunctionObserver(observerFunction)

        // If the view lifecycle owner is null, nothing observes the result.
        val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
        lifecycleOwner?.let { owner ->
            terminationLiveData.observe(owner, functionObserver)
        }
    }
}
