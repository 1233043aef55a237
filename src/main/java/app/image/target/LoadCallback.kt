/*
 * Declares load-state callbacks with empty defaults, so an implementer overrides only the ones it
 * needs.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface LoadCallback {

    fun onLoadStarted(drawable: Drawable) {}

    fun onLoadFailed(drawable: Drawable?) {}

    fun onResourceReady(drawable: Drawable?) {}
}
