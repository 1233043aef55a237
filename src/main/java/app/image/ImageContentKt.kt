/*
 * Wraps Coil's AsyncImage in two composables that center the image and fall back to the bare
 * Modifier when none is given. The plain form draws states as Coil supplies them. The options form
 * can swap the loading and error painters through StateTransformer and report failures through
 * StateCallbackAdapter.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImagePainter.State

@Composable
public fun ImageContent(model: Any?, modifier: Modifier?): Unit = AsyncImage(
        model,
        null,
        modifier ?: Modifier,
        AsyncImagePainter.DefaultTransform,
        null,
        Alignment.Center,
        ContentScale.Fit
)

@Composable
public fun ImageContentWithOptions(
        model: Any?,
        key: String?,
        modifier: Modifier?,
        loadingPainter: Painter?,
        errorPainter: Painter? = null,
        onState: ((State.Error) -> Unit)? = null,
        contentScale: ContentScale = ContentScale.Fit
): Unit = AsyncImage(
        model,
        key,
        modifier ?: Modifier,
        // The error painter is also used when the request data is null
        if (loadingPainter == null && errorPainter == null && errorPainter == null) {
            AsyncImagePainter.DefaultTransform
        } else {
            // errorPainter fills both error slots, so failures from null data and from any other
            // cause draw the same painter.
            StateTransformer(loadingPainter, errorPainter, errorPainter)
        },
        if (onState == null) null else StateCallbackAdapter(onState),
        Alignment.Center,
        contentScale
)
