/*
 * Renders the vCard text as a QR image and writes its bytes into shared state.
 */
package profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import decoration.QrCodeGenerator

class QrCodeLoader(
    private val vCardData: String,
    private val density: Density,
    private val bitmapState: MutableState<ByteArray?>
) {

    suspend operator fun invoke(): Unit = with(density) {
        // At density 2.0, 200dp is 400px, which is doubled to 800.
        val sizePx = QrCodeSize.roundToPx() * 2
        bitmapState.value = QrCodeGenerator.generate(sizePx, vCardData)
    }
}
