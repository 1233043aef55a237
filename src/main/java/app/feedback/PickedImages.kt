package app.feedback

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Files for the photo attached to a feedback or handyman request: a picked image is copied into
 * the cache (the request uploads a File), and the camera writes into a fresh cache file shared
 * through the app's FileProvider (authority "<package>.provider").
 */
object PickedImages {

    /** Copies the image behind [uri] into the cache; null when it cannot be read. */
    @JvmStatic
    fun copyToCache(context: Context, uri: Uri): File? = runCatching {
        val name = "picked_${System.currentTimeMillis()}.jpg"
        val file = File(context.cacheDir, name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { target -> source.copyTo(target) } }
        file
    }.getOrNull()

    /** A new empty cache file for a camera capture. */
    @JvmStatic
    fun newCameraFile(context: Context): File =
        File.createTempFile("JPEG_", ".jpg", context.cacheDir).apply { deleteOnExit() }

    /** The content Uri the camera app may write [file] through. */
    @JvmStatic
    fun uriFor(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
