/*
 * Holds shared placeholder and error bitmaps, both null until they are assigned.
 */
package app.images

import android.graphics.Bitmap

object BitmapHolder {
    var placeholder: Bitmap? = null
    var errorImage: Bitmap? = null
}
