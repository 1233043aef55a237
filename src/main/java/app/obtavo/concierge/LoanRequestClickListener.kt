/*
 * Sends a loan request for the fragment's item when clicked. Each result is fed to a
 * LoanItemResultHandler while the fragment's view lifecycle owner exists.
 */
package app.obtavo.concierge

import android.view.View
import androidx.lifecycle.Observer
import com.jalletia.one.obtavo.model.LoanRequest

class LoanRequestClickListener(
    private val fragment: LoanRequestFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // A null locationId is sent as 0 rather than blocking the request.
        val request = LoanRequest(
            loanItemId = fragment.itemDetails.loanItemId,
            locationId = fragment.itemDetails.locationId ?: 0L
        )
        val liveData = viewModel.loanItemRequest(request = request)
        val observer = Observer(LoanItemResultHandler(fragment))
        // Only observe while the fragment has a view
        fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            liveData.observe(owner, observer)
        }
    }
}
