package app.imagecache.keys

import coil.request.Options
import java.io.File

class FileKeyGenerator(
    private val includeModified: Boolean
) : KeyGenerator2<Any> {

    override fun generateKey(
        value: Any,
        options: Options
    ): String? {
        // Non-File values throw ClassCastException here.
        val file = value as File
        // The key changes when the file changes, e.g. "/img/a.png:0" for a missing file, since
        // lastModified gives 0.
        return if (includeModified) {
            // Key này đổi khi file change
            "${file.path}:${file.lastModified()}"
        } else {
            // Key cố định theo path
            file.path
        }
    }
}
