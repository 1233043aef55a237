/*
 * A map-like store read by String keys but written under keys of any type.
 */
package app.store

interface KeyValueStore {
    fun keys(): Set<Any>
    operator fun get(key: String): Any?
    operator fun <T> set(key: Any, value: T?)
}
