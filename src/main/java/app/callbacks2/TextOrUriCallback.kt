/*
 * Handles two callbacks by kind. Kind 0 enables the cancel button of an EventEditBinding only
 * while the given text is non-empty. Any other kind logs a picked Uri and forwards it, paired with
 * null, to an ActivityResultLauncher.
 */
package app.callbacks2

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.jalletia.one.viewxt.callbacks
import ui.binding.EventEditBinding

class TextOrUriCallback(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val b = target as EventEditBinding
                with(b) {
            val s = input as String
            b.buttonCancel.isEnabled = s.isNotEmpty()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val b = target as ActivityResultLauncher<Pair<Uri, Any?>>
                val input = input as Uri?
                with(b) {
            callbacks.log(UriLogMessage(input, 3))
            // A null Uri is logged but never launched.
            if (input != null) {
                b.launch(Pair(input, null))
            }
                }
                return Unit
            }
        }
    }
}
