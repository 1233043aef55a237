package qrscan

import kotlinx.coroutines.CoroutineScope

/** A QR scanner screen: the scope its scans are handled on, and what it does with a scanned code (ActionLambda). */
interface QrScanner : CoroutineScope {
    suspend fun onQrScanned(qr: String)
}
