/*
 * Forwards a picked info and image Uri to the fragment's uploadScreenshot. It adds the nav
 * controller and the type taken from the UploadScreenshotRoute that was fixed at construction.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavHostController

/**
 * Payment screenshot handler
 */
internal class PaymentScreenshotHandler(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController,
    private val paymentSource: UploadScreenshotRoute
) : (CalnoLorInfo2, Uri) -> Unit {
    override fun invoke(info: CalnoLorInfo2, uri: Uri) {
        fragment.uploadScreenshot(navController, paymentSource.type, info, uri)
    }
}
