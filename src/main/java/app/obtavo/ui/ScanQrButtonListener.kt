/*
 * Handles the scan button on PerkDetailsFragment. Signed-in users get the barcode scanner,
 * launched through the fragment's launcher and styled with text and colours read from the button's
 * context at click time. Guest-mode users get a login dialog instead. The listener only starts the
 * scan and does not handle the scanned result.
 */
package app.obtavo.ui

import android.view.View
import app.dialogs.LoginDialogFragment
import app.di.ColorRes
import res.StringResIds
import app.session.UserPrefs
import com.google.android.material.button.MaterialButton
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.jalletia.one.viewxt.launchBarcodeScanner

internal class ScanQrButtonListener(
    private val fragment: PerkDetailsFragment,
    private val button: MaterialButton
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UserPrefs.isGuestMode(fragment.sharedPreferences)) {
            fragment.launcher.launchBarcodeScanner(
                BarcodeScannerActivity.Options(
                    headerText = button.context.getString(StringResIds.scan_retail_store_qr),
                    headerTextColor = button.context.getColor(ColorRes.h1_external_window_color_on_title),
                    headerBackgroundColor = button.context.getColor(ColorRes.h1_external_window_title),
                    closeButtonColor = button.context.getColor(ColorRes.h1_external_window_color_on_title),
                    showTorch = false
                )
            )
        } else {
            // The dialog is shown in the child fragment manager, tagged with its class's canonical
            // name.
            LoginDialogFragment().show(
                fragment.childFragmentManager,
                LoginDialogFragment::class.java.canonicalName
            )
        }
    }
}
