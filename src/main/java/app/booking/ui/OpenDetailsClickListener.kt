/*
 * On click, opens BookingPaymentDetailsFragment with the booking details under ARG_DETAILS; when
 * getMainActivity returns null, the click does nothing.
 */
package app.booking.ui

import android.view.View
import bundles.BundleFactory
import com.jalletia.one.facility.model.BookingDetailsResponse

class OpenDetailsClickListener(
    private val fragment: BookingDetailsFragment,
    private val details: BookingDetailsResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getMainActivity()?.navigateTo(
            BookingPaymentDetailsFragment().apply {
                arguments = BundleFactory.create(
                    "ARG_DETAILS" to details
                )
            }
        )
    }
}
