/*
 * Shows a picture fetched from a URL through Coil's AsyncImage, and offers a pulsing grey
 * background modifier for content that is still loading. RemoteImage passes its one placeholder
 * painter as both the loading image and the error image, so a failed load looks the same as a
 * pending one.
 */
package app.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from url; placeholder shows while it loads and when it fails. */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter? = null,
) {
    // The same painter goes to both placeholder and error, so when placeholder is null neither
    // state draws a substitute image.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}

/** A grey block that pulses while the content it stands for loads. */
fun Modifier.shimmer(): Modifier = composed {
    // composed gives each modified element its own remembered transition, so every shimmering
    // block animates on its own clock.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha climbs from 0.3 to 0.9 over 800 ms, then falls back over another 800 ms because of
    // RepeatMode.Reverse, giving one full pulse every 1.6 s.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer",
    )
    // Reading alpha here redraws the background on each frame; only the alpha of LightGray
    // changes.
    background(Color.LightGray.copy(alpha = alpha))
}
