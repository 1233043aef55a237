/*
 * Inserts a new row into MediaStore's shared images, then streams the bitmap into it as a
 * full-quality JPEG; if either step fails it throws IOException.
 */
package util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException

/** Saves the bitmap as a JPEG called [name] to the phone's photos (MediaStore, under Pictures). */
fun Context.saveBase64(name: String, bitmap: Bitmap) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // The RELATIVE_PATH column exists only from Android 10 (Q), so older versions get no
        // folder value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw IOException("Cannot save $name")
    contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: throw IOException("Cannot write $name")
}
