/*
 * Builds the launch intent for the barcode scanner: it takes the given ScanOptions or defaults,
 * points them at BarcodeScannerActivity, and adds fixed beep, prompt, timeout and scan-type
 * extras. It also adds a bundle holding the options field. Every extra is then copied onto an
 * intent with the scan action, using the overload that matches its runtime type. The options field
 * is read only here, so it must be assigned before launch, as launchBarcodeScanner does.
 */
package com.jalletia.one.viewxt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Pre-configured contract for scanning barcodes with [BarcodeScannerActivity].
 */
class BarcodeScannerContract : ScanContract() {

    /**
     * Kept between launches, so a later launch reuses it unless it is reassigned.
     */
    var options: BarcodeScannerActivity.Options? = null

    override fun createIntent(context: Context, input: ScanOptions?): Intent {
        // A null input falls back to a fresh ScanOptions.
        val options = input ?: ScanOptions()

        val intentOptions = options.run {
            apply {
                setCaptureActivity(BarcodeScannerActivity::class.java)

                addExtra("BEEP_ENABLED", true)
                addExtra("PROMPT_MESSAGE", "")
                addExtra("TIMEOUT", 60000L)

                Bundle().let {
                    // This refers to the contract's options field, not the local ScanOptions that
                    // shadows its name. A null field is stored as null under this key.
                    it.putParcelable("EXTRA_OPTIONS", this@BarcodeScannerContract.options)
                    addExtra("EXTRA_BUNDLE", it)
                }

                addExtra("SCAN_TYPE", 2)
            }
        }

        if (intentOptions.captureActivity == null) {
            intentOptions.setCaptureActivity(CaptureActivity::class.java)
        }

        return Intent(context, intentOptions.captureActivity).apply {
            action = "com.google.zxing.client.android.SCAN"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            for (entry in intentOptions.moreExtras) {
                val key = entry.key
                val value = entry.value
                // Values with no matching overload are sent as their toString text. This includes
                // arrays that are not String arrays.
                when (value) {
                    is Int -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                    is Double -> putExtra(key, value)
                    is Float -> putExtra(key, value)
                    is Bundle -> putExtra(key, value)
                    is IntArray -> putExtra(key, value)
                    is LongArray -> putExtra(key, value)
                    is BooleanArray -> putExtra(key, value)
                    is DoubleArray -> putExtra(key, value)
                    is FloatArray -> putExtra(key, value)
                    is Array<*> ->
                        if (value.isArrayOf<String>()) putExtra(key, value as Array<String>)
                        else putExtra(key, value.toString())
                    else -> putExtra(key, value.toString())
                }
            }
        }
    }

}
