/*
 * Holds an optional image Uri and SystemFile, both null by default.
 */
package app.imagedata

import android.net.Uri
import com.jalletia.one.system.model.SystemFile

data class ImageData(
    val image: Uri? = null,
    val systemFile: SystemFile? = null
)
