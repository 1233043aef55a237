/*
 * Provides Compose image widgets: an animated vector drawn through an Image, and a remote image
 * loaded by Coil with a placeholder. Both are top-level composables, and the ImageWidgets object
 * forwards each of its calls to them unchanged, with the same defaults.
 */
package app.ui3

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes as DrawableResIds
import coil.compose.AsyncImage
import io.github.oshai.kotlinlogging.KotlinLogging

val imageCache = KotlinLogging.logger { }

/**
 * Shows an AnimatedImageVector as an Image with no content description. Null modifier, alignment
 * and content scale fall back to Modifier, Alignment.Center and ContentScale.Fit.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun drawAnimatedVector(
    animatedImageVector: AnimatedImageVector,
    isPlaying: Boolean,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?
) {
    // The two painters take opposite atEnd values, and the one shown always has atEnd true. When
    // playing flips from false to true, fillPainter goes from false to true and is shown, so its
    // animation runs forward. Flipping back does the same for strokePainter.
    val playing = remember { mutableStateOf(false) }
    val fillPainter = rememberAnimatedVectorPainter(animatedImageVector, playing.value)
    val strokePainter = rememberAnimatedVectorPainter(animatedImageVector, !playing.value)
    val painter = if (playing.value) fillPainter else strokePainter
    // The effect runs after composition, so the first frame always uses playing == false. A true
    // isPlaying applies on the next recomposition, and the effect restarts each time isPlaying
    // changes.
    LaunchedEffect(isPlaying) { playing.value = isPlaying }
    Image(
        painter,
        null,
        modifier ?: Modifier,
        alignment ?: Alignment.Center,
        contentScale ?: ContentScale.Fit,
        alpha,
        colorFilter
    )
}

/**
 * The model is passed to Coil as it is, so it can be anything AsyncImage accepts, not only a URL.
 * The default placeholder is resolved with painterResource during composition.
 */
@Composable
fun drawImageWithPlaceholder(
    imageUrl: Any?,
    modifier: Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter? = painterResource(DrawableResIds.image_placeholder_small)
) {
    // The placeholder is also shown when loading fails.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        onError = { },
        contentScale = contentScale
    )
}

/** The image widgets under the object name their callers use. */
object ImageWidgets {
    /**
     * Forwards every argument unchanged to the top-level drawAnimatedVector.
     */
    @Composable
    fun drawAnimatedVector(
        animatedImageVector: AnimatedImageVector,
        isPlaying: Boolean,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?
    ) = app.ui3.drawAnimatedVector(animatedImageVector, isPlaying, modifier, alignment, contentScale, alpha, colorFilter)

    /**
     * Its defaults are evaluated here, so painterResource runs in the caller's composition before
     * delegating.
     */
    @Composable
    fun drawImageWithPlaceholder(
        imageUrl: Any?,
        modifier: Modifier,
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Crop,
        placeholder: Painter? = painterResource(DrawableResIds.image_placeholder_small)
    ) = app.ui3.drawImageWithPlaceholder(imageUrl, modifier, contentDescription, contentScale, placeholder)

    /** The same remote image, called with all five arguments. */
    @Composable
    fun RemoteImage(
        imageUrl: Any?,
        modifier: Modifier,
        contentDescription: String?,
        contentScale: ContentScale,
        placeholder: Painter?
    ) = app.ui3.drawImageWithPlaceholder(imageUrl, modifier, contentDescription, contentScale, placeholder)
}
