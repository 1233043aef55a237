/*
 * Shows images full-screen on black, one per pager page, with a close button in the top-right
 * corner and an optional page counter at the bottom. The pager's page count is read from
 * imageUrls.size, so the pages and the counter follow the list that is passed in.
 */
package forms

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Full-screen photos, one a page, starting at initialPage; onClose on the close button or back.
 * With showIndicator, the page number shows at the bottom ("2 / 5").
 */
@Composable
fun ImagePreview(
    imageUrls: List<String>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    showIndicator: Boolean = true,
    initialPage: Int = 0,
) {
    // While this is composed, system back calls onClose instead of the host's default back
    // handling.
    BackHandler(onBack = onClose)
    // The page count is given as a lambda, so a new list size changes the number of pages.
    val pagerState = rememberPagerState(initialPage = initialPage) { imageUrls.size }
    Box(modifier.fillMaxSize().background(Color.Black)) {
        // ContentScale.Fit keeps each whole image visible inside the screen.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = imageUrls[page],
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
        // The counter appears only for two or more images. currentPage is zero-based, so on the
        // second of five images it reads "2 / 5"; a single image shows no counter.
        if (showIndicator && imageUrls.size > 1) {
            Text(
                "${pagerState.currentPage + 1} / ${imageUrls.size}",
                color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
            )
        }
    }
}
