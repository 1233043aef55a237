package app.cache

/** A cached value's key with the loader that produces the value for it. */
class CacheEntry(val key: String, val cacheLoader: Loader) {
    /** Loads the value stored under a key. */
    fun interface Loader {
        fun load(key: String): Any?
    }
}
