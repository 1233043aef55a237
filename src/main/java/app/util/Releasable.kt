/*
 * Declares a single release() operation for implementers to free what they hold.
 */
package app.util

interface Releasable {
    fun release()
}
