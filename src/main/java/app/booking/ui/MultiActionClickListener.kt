package app.booking.ui

import android.view.View
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.jalletia.one.viewxt.launchBarcodeScanner
import res.StringResIds
import app.di.ColorRes

/**
 * The booking list's click listener that BookingAccessObserver sets on its book button: it opens
 * the check-in scanner as the booking-list case (kind 3) of activities.MultiActionClickListener
 * does (that file stays out as compiled form).
 */
class MultiActionClickListener(
    private val fragment: BookingListFragment3,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        fragment.resultLauncher.launchBarcodeScanner(
            BarcodeScannerActivity.Options(
                headerText = fragment.getString(StringResIds.booking_check_in_header),
                headerTextColor = context.getColor(ColorRes.h1_external_window_color_on_title),
                headerBackgroundColor = context.getColor(ColorRes.h1_external_window_title),
                closeButtonColor = context.getColor(ColorRes.h1_external_window_color_on_title)
            )
        )
    }
}
