/*
 * Reacts to the cancel-loan confirmation dialog. A positive answer asks the fragment's view model
 * to cancel the loan item with a fixed reason, and each result it emits goes to a
 * CancelLoanResultHandler.
 */
package app.obtavo.concierge

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.jalletia.one.obtavo.model.LoanCancellationRequest

class CancelLoanConfirmListener(
    private val fragment: LoanRequestFragment,
    private val loanItemId: Long
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any other button, such as the negative one, does nothing, so no request is sent.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val liveData = fragment.viewModel
                .cancelLoanItemRequest(
                    loanItemId = loanItemId,
                    request = LoanCancellationRequest(cancellationReason = "User cancelled")
                )
            val observer = Observer(
                CancelLoanResultHandler(
                    fragment
                )
            )
            // Only observe while the fragment has a view
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                liveData.observe(owner, observer)
            }
        }
    }
}
