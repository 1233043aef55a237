/*
 * Produces the pager's page content: each page shows the image at its own index in the URL list,
 * full width at 16:9, and reports taps with that index.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale

/**
 * The carousel sizes its pager to this list, so get(page) stays in range. A null list gives a null
 * URL.
 */
fun EventImagePage(
    imageUrls: List<String>?,
    onImageClick: (Int) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    ImageContentWithOptions(
        imageUrl = imageUrls?.get(page),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clickable { onImageClick(page) },
        placeholder = painterResource(id = R.drawable.image_placeholder_big),
        contentScale = ContentScale.Companion.a
    )
}
