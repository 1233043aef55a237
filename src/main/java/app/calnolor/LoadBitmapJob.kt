/*
 * Decodes the image bytes held in shared state into a Bitmap. It publishes the result to
 * bitmapState and clears loadingState once decoding ends.
 */
package app.calnolor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLogger

internal class LoadBitmapJob(
    private val imageBytes: MutableState<ByteArray?>,
    private val loadingState: MutableState<Boolean>,
    private val bitmapState: MutableState<Bitmap?>,
) {
    suspend operator fun invoke() {
        // Null bytes end the job at once, without logging.
        val bytes = imageBytes.value ?: return

        LocalPaymentStyle.debug(DebugToStringLambda(bytes, 0))

        // An empty array skips decoding, so loadingState and bitmapState keep their previous
        // values.
        if (bytes.size != 0) {
            runCatching {
                // A null result from the decoder is treated as a failure
                val bmp: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                bmp
            }.onSuccess {
                loadingState.value = false
            }.onFailure { e ->
                LocalPaymentStyle.error(e, DecodeFailureLogLambda())
                // Loading is cleared on failure too, and bitmapState then receives null.
                loadingState.value = false
            }.also { result ->
                bitmapState.value = result.getOrNull()
            }
        }

        LocalPaymentStyle.debug(CalnoLorLogger(bitmapState, 1))
    }
}
