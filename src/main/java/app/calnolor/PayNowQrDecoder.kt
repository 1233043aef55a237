/*
 * Runs as a suspend callable over a CoroutineScope but never suspends: the decode happens inline,
 * and both results go into Compose states that the caller holds.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import logging.Logging

private val logger = Logging.logger {}

// Sets the loading flag, then decodes the Base64 PayNow QR of the parking info into decodedBytes.
internal class PayNowQrDecoder(
    private val info: CalnoLorInfo2,
    private val loading: MutableState<Boolean>,
    private val decodedBytes: MutableState<ByteArray?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        val bytes = decodeBytes()
        decodedBytes.value = bytes
        logger.debug { "Decoded PayNow QR: ${decodedBytes.value?.size} bytes" }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun decodeBytes(): ByteArray? {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException, which leaves
        // invoke before decodedBytes is written.
        return Base64.Default.decode(info.payNowInfo?.payNowQr ?: "")
    }
}
