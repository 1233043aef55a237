/*
 * An integer count that callers read, set and reset.
 */
package app.store

interface CountTracker {
    val count: Int
    fun setCount(count: Int)
    fun reset()
}
