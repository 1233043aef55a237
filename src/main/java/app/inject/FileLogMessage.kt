package app.inject

import java.io.File

/** Log message of the avatar copy a profile save writes (kind 0). */
class FileLogMessage(private val file: File, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "saveChanges: avatar copied to ${file.absolutePath}"
}
