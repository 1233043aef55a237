package app.store

/**
 * set accepts any key type, but get looks up String keys only.
 */
interface KeyValueStore {
    fun keys(): Set<Any>
    fun get(key: String): Any?
    fun <T> set(key: Any, value: T?)
}
