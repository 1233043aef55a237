/*
 * Adapts a DiskLruCache to the Cache interface by hashing each caller key before any lookup or
 * edit. Snapshots and editors from the LRU cache are wrapped one-to-one. Each entry holds two
 * files, with metadata at index 0 and data at index 1.
 */
package app.cache.disk

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

/** A disk-backed [Cache] that uses an LRU [directory] cache for storage. */
internal class DiskCache(
    maxSize: Long,
    override val fileSystem: FileSystem,
    directory: Path,
    dispatcher: CoroutineDispatcher,
) : Cache {

    private val lruCache = DiskLruCache(maxSize, fileSystem, directory, dispatcher)

    override fun get(key: String): Snapshot? {
        return lruCache[key.okioKey]?.let(::Snapshot)
    }

    override fun edit(key: String): Editor? {
        return lruCache.edit(key.okioKey)?.let(::Editor)
    }

    internal class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {

        override val metadata: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                // Reading either path after close throws IllegalStateException from check.
                return snapshot.entry.cleanFiles[0]
            }
        override val data: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[1]
            }

        override fun edit(): Editor? {
            return snapshot.edit()?.let(::Editor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    internal class Editor(private val editor: DiskLruCache.Editor) {

        /** Completes this edit and returns a snapshot of the entry, or null if it is not readable. */
        fun commitAndGet(): Snapshot? {
            return editor.commitAndGet()?.let(::Snapshot)
        }

        /**
         * Index 0 is the same slot that Snapshot reads as metadata.
         */
        fun metadata() = editor.file(0)
    }
}

private fun String.sha256(): String = encodeUtf8().sha256().hex()

/**
 * The key becomes the lowercase hex SHA-256 of its UTF-8 bytes, which gives every key a fixed
 * 64-character name whatever characters it contains.
 */
private val String.okioKey get() = sha256()
