package com.jalletia.one.viewxt

/**
 * Generic base for barcode scan result types.
 */
sealed class ScanResult2 {

    /**
     * Represents a cancelled scan operation.
     */
    object Cancelled : ScanResult2()

    /**
     * Represents a successful QR code scan operation.
     *
     * @param contents The contents of the scanned QR code, or null if not available.
     */
    data class QrCode(val contents: String?) : ScanResult2()

    /**
     * Represents a scan whose code could not be used.
     */
    object Error : ScanResult2()

}
