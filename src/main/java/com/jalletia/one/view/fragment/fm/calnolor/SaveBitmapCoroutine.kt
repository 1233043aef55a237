/*
 * Saves the bitmap through saveBase64 as name plus ".jpg", then shows the saved_to_photos string
 * through setErrorMessage.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.graphics.Bitmap
import com.jalletia.one.R
import util.saveBase64

class SaveBitmapCoroutine(
    private val fragment: CalnoLorFragment,
    private val name: String,
    private val bitmap: Bitmap,
) {
    operator fun invoke() {
        // runCatching swallows any failure, such as a detached fragment, and the message is set
        // only if saving returned.
        runCatching {
            fragment.requireContext().saveBase64(
                name = "$name.jpg",
                bitmap = bitmap
            )
            fragment.setErrorMessage(
                fragment.context?.getString(R.string.saved_to_photos)
            )
        }
    }
}
