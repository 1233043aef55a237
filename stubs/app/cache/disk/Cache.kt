// Stand-in for the image loader's internal disk-cache interface (a Kotlin `internal` type of the
// loader's own module, which no other module can name); written from app/cache/disk/DiskCache.kt,
// with only the members it overrides.
package app.cache.disk

import okio.FileSystem
import okio.Path

internal interface Cache {

    val fileSystem: FileSystem

    fun get(key: String): Snapshot?

    fun edit(key: String): DiskCache.Editor?

    interface Snapshot : AutoCloseable {

        val metadata: Path

        val data: Path

        fun edit(): DiskCache.Editor?

        override fun close()
    }
}
