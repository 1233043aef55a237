/*
 * Remembers a Coil painter for a model with no state transform, no state callback and Fit scaling.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
public fun rememberImageState(model: Any?): AsyncImagePainter = rememberAsyncImagePainter(
        model,
        AsyncImagePainter.DefaultTransform,
        null,
        ContentScale.Fit
)
