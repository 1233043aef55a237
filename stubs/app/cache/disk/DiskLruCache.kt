// Stand-in for the image loader's internal LRU disk cache (a Kotlin `internal` class of the
// loader's own module, which no other module can name); written from app/cache/disk/DiskCache.kt,
// with only the members it calls. It stores nothing: every lookup misses and no edit can start.
package app.cache.disk

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

internal class DiskLruCache(
    maxSize: Long,
    fileSystem: FileSystem,
    directory: Path,
    dispatcher: CoroutineDispatcher,
) {

    operator fun get(key: String): Snapshot? = null

    fun edit(key: String): Editor? = null

    class Entry(val cleanFiles: List<Path>)

    class Snapshot(val entry: Entry) : AutoCloseable {

        var closed = false
            private set

        fun edit(): Editor? = null

        override fun close() {
            closed = true
        }
    }

    class Editor(private val entry: Entry) {

        fun file(index: Int): Path = entry.cleanFiles[index]

        fun commitAndGet(): Snapshot? = null
    }
}
