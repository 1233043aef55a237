package app.cache.disk

import fo.e0_2
import fo.k_2
import fo.o
import kotlinx.coroutines.CoroutineDispatcher

/** A disk-backed [Cache] that uses an LRU [directory] cache for storage. */
internal class DiskCache(
    maxSize: Long,
    override val fileSystem: o,
    directory: e0_2,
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

        override val metadata: e0_2
            get() {
                // Reading either path after close() throws IllegalStateException.
                check(!snapshot.closed) { "snapshot is closed" }
                // Entry files are fixed by index: 0 holds metadata and 1 holds data, which matches
                // Editor.metadata() returning file 0.
                return snapshot.entry.cleanFiles[0]
            }
        override val data: e0_2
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

        fun metadata() = editor.file(0)
    }
}

private fun String.sha256(): String = k_2.a_2.c(this).c("SHA-256").e()

/**
 * Callers' keys never reach the LRU cache directly; get and edit both use the SHA-256 form, so
 * equal keys always share one entry.
 */
private val String.okioKey get() = sha256()
