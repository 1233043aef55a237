/*
 * Stores values in an insertion-ordered map. Setting null removes the key, so get cannot tell a
 * stored null apart from a missing key.
 */
package app.state

class MapKeyValueStore : app.store.KeyValueStore {
    private val map = LinkedHashMap<Any, Any>()
    
    /**
     * This is the map's live key view, so later set calls show up in it.
     */
    override fun keys(): Set<Any> = map.keys
    
    override fun get(key: String): Any? = map[key]
    
    override fun <T> set(key: Any, o: T?) {
        if (o == null) {
            map.remove(key)
        } else {
            map.set(key, o)
        }
    }
}
