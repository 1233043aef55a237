/*
 * Picks between a single image and a pager for an event's header, both filling the full width at a
 * 16:9 aspect ratio.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale

fun EventImageItem(
    imageUrls: List<String>?,
    onImageClick: (Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val imageCount = imageUrls?.size ?: 0
    val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)

    if (imageCount <= 1) {
        // Covers both the no-image and one-image cases. With a null or empty list, imageUrl is
        // null and clicking is disabled. With one URL, a tap reports index 0.
        val imageUrl = imageUrls?.firstOrNull()
        ImageContentWithOptions(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clickable(enabled = imageUrl != null) { onImageClick(0) }
                .a(),
            placeholder = painterResource(id = R.drawable.image_placeholder_big),
            contentScale = ContentScale.Companion.a,
        )
    } else {
        // Two or more URLs go to the carousel, where a tap on, for example, the third page reports
        // index 2.
        val pagerContent = EventImageCarousel(imageUrls, onImageClick)

        BoxWithConstraints(
            modifier = imageModifier.a(),
            content = pagerContent
        )
    }
}
