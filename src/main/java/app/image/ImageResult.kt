package app.image

import coil.compose.AsyncImagePainter

/**
 * What an image load hands to its onState callback: only error states reach it (ImageContentWithOptions passes
 * nothing else), so an ImageResult is a failed load.
 */
typealias ImageResult = AsyncImagePainter.State.Error
