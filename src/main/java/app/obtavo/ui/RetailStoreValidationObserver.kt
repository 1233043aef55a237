/*
 * Reacts to each state of a retail-store QR validation for PerkDetailsFragment. A success with a
 * valid result and a loaded promotion opens PromoRedemptionFragment for that promotion and QR
 * code. Invalid results and errors are handed back to the fragment's handleValidationResult.
 */
package app.obtavo.ui

import androidx.core.os.bundleOf
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.RetailStoreValidationResult

internal class RetailStoreValidationObserver(
    private val fragment: PerkDetailsFragment,
    private val qrCode: String?
) : (Resource<RetailStoreValidationResult>) -> Unit {

    override fun invoke(resource: Resource<RetailStoreValidationResult>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()

                val promo = fragment.promotion
                // Null data counts as invalid, so a success without a body goes to
                // handleValidationResult. A valid result also goes there when the fragment has no
                // promotion.
                val valid = resource.data?.valid == true
                val retailStore = resource.data?.retailStore

                if (!valid || promo == null) {
                    fragment.handleValidationResult(fragment, resource)
                } else {
                    fragment.getMainActivity()?.let { activity ->
                        val frag = PromoRedemptionFragment().apply {
                            // The redemption id is always null here, and the QR code may also be
                            // null since qrCode is nullable.
                            arguments = bundleOf(
                                "ARG_PROMO" to promo,
                                "ARG_PROMO_REDEMPTION_ID" to null,
                                "ARG_QR" to qrCode
                            )
                        }
                        activity.navigateTo(frag)
                    }
                }
            }
            Status.ERROR ->
                fragment.getMainActivity()?.handleResourceError(
                    resource,
                ) { fragment.handleValidationResult(fragment, resource) }
            // Retrying is left to the fragment's onConnectionRestored, which runs from the
            // snackbar action.
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoConnectionSnackbar {
                    fragment.onConnectionRestored()
                }
            }
        }

    }

}
