package app.files

/**
 * Read access to a file set, looked up by numeric file id.
 */
interface FileIndex {
    fun isOnline(): Boolean
    fun isWritable(): Boolean
    fun listNames(): Array<String>
    fun lookupName(fileId: Long): String
}
