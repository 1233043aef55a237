/*
 * Launches the barcode scanner for attendance when clicked, with its header text and colors taken
 * from the fragment's resources.
 */
package activities

import android.view.View
import app.di.ColorRes
import res.StringResIds
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.jalletia.one.viewxt.launchBarcodeScanner

class BarcodeScanClickListener(private val fragment: ActivitiesEventsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireContext throws if the fragment is detached. The context is used only to resolve
        // colors, and the header text and close button share one color.
        val ctx = fragment.requireContext()
        fragment.barcodeLauncher.launchBarcodeScanner(
            BarcodeScannerActivity.Options(
                headerText = fragment.getString(StringResIds.scan_qr_for_attendance),
                headerTextColor = ctx.getColor(ColorRes.h1_external_window_color_on_title),
                headerBackgroundColor = ctx.getColor(ColorRes.h1_external_window_title),
                closeButtonColor = ctx.getColor(ColorRes.h1_external_window_color_on_title),
            )
        )
    }
}
