/*
 * Maps each Resource from a loan item request onto the fragment and its main activity. LOADING
 * shows loading. SUCCESS hides it and either switches the fragment to the booked state with the
 * returned LoanItemInfo or, when there is no data, shows an error snackbar carrying the resource
 * message. ERROR uses handleResourceError with LoanItemRequestFailure as the fallback, and
 * CONNECTION_FAILURE hides loading and reports the connection failure.
 */
package app.obtavo.concierge

import res.StringResIds
import extensions.showConnectionFailure as finishTransaction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.LoanItemInfo

class LoanItemResultHandler(
    private val fragment: LoanRequestFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading()
            }

            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                // Null passes this cast and leads to the snackbar below; data of any other type
                // throws ClassCastException.
                val data = resource.data as LoanItemInfo?
                if (data != null) {
                    fragment.showBookedState(data)
                } else {
                    fragment.getMainActivity()?.showSnackbar(
                        message = StringResIds.error_loan_item_request_backend,
                        text = resource.message,
                        isError = true
                    )
                }
            }

            // This branch does not call hideLoading itself; CONNECTION_FAILURE does.
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(
                resource = resource,
                otherError = LoanItemRequestFailure(
                    fragment,
                    resource
                )
            )

            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.finishTransaction()
            }
        }
    }
}
