/*
 * Uploads the received Uri with the RENEWAL offline-payment type for the fragment's currentInfo,
 * passing the held NavHostController along. When currentInfo is null nothing happens, and a value
 * that is not a Uri throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri

import androidx.navigation.NavHostController

internal class CalnoLorScreenshotHandler(
    private val fragment: CalnoLorFragment,
    private val navController: NavHostController
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val uri = value as Uri
        val currentPayment = this.fragment.currentInfo
        currentPayment?.let {
            this.fragment.uploadScreenshot(
                this.navController,
                CalnoLorFragment.OfflinePaymentType.RENEWAL,
                it,
                uri
            )
        }
    }
}
