/*
 * Turns a Uri into a cache key string: its text, with extra bits appended only for
 * android.resource URIs.
 */
package app.imagecache.keys

import android.net.Uri
import coil.request.Options

class UriKeyGenerator : KeyGenerator2<Uri> {
    override fun generateKey(value: Uri, options: Options): String? {
        if (value.scheme == "android.resource") {
            // The key is the Uri text, a hyphen, then uiMode ANDed with 48.
            val resourceHash = value.toString() + "-" + options.context.getResources().getConfiguration().uiMode.and(48)
            return resourceHash
        } else {
            var path = value.toString()
            return path
        }
    }
}
