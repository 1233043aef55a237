/*
 * Runs SaveBitmapCoroutine for the fragment with a file name and bitmap, launched on
 * Dispatchers.IO in the fragment's lifecycleScope.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CalnoLorImageSaver(private val receiver: CalnoLorFragment) :
    Function2<String, Bitmap, Unit> {
    override fun invoke(fileName: String, bitmap: Bitmap) {
        // invoke returns at once, and the work is cancelled when the fragment's lifecycle is
        // destroyed.
        receiver.lifecycleScope.launch(
            Dispatchers.IO,
            block = { SaveBitmapCoroutine(receiver, fileName, bitmap)() }
        )
    }
}
