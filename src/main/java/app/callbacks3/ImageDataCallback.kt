/*
 * Wraps an (ImageData) -> Unit lambda in a class that passes each call through unchanged.
 */
package app.callbacks3

import app.imagedata.ImageData

class ImageDataCallback(private val callback: (ImageData) -> Unit) : (ImageData) -> Unit {
    override operator fun invoke(imageData: ImageData) = callback(imageData)
}
