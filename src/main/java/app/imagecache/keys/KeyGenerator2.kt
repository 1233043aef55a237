/*
 * Declares one method that turns a value plus Coil request options into a nullable string key.
 */
package app.imagecache.keys

import coil.request.Options

interface KeyGenerator2<T> {
    fun generateKey(value: T, options: Options): String?
}
