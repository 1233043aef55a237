@file:JvmName("ScanResultKt")

package com.jalletia.one.viewxt

/**
 * Runs [action] with the contents of a QR code result, if there are any.
 */
inline fun ScanResult2.onContent(action: (String) -> Unit) {
    // Cancelled results and QR results with null contents never call action.
    if (this is ScanResult2.QrCode) {
        contents?.also { action(it) }
    }
}

/** Runs [action] with the contents of a QR code [result], if there are any (onContent in call form). */
fun handleScanResult(result: ScanResult2, action: (String) -> Unit) = result.onContent(action)
