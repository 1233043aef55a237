/*
 * Binds values to a statement's parameters by index. Each supported type has its own method,
 * including explicit null.
 */
package sqlite

import java.io.Closeable

interface SqliteProgram : Closeable {
    fun bindString(index: Int, value: String)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}
