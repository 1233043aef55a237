package files

import android.net.Uri
import java.io.File

/** The file behind a file Uri (the camera and cropper outputs), and a plain file copy. */
object FileUtils {

    @JvmStatic
    fun uriToFile(uri: Uri): File = File(requireNotNull(uri.path))

    @JvmStatic
    fun fromUri(uri: Uri): File = uriToFile(uri)

    @JvmStatic
    fun readFile(uri: Uri): File = uriToFile(uri)

    @JvmStatic
    fun copy(source: File, target: File): File = source.copyTo(target, overwrite = true)
}
