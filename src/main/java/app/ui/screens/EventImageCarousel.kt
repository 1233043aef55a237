/*
 * Builds the content of a constrained box as a swipeable image pager, sized to the box's measured
 * maximum width and height, with a row of page dots drawn over its bottom edge. The pager state is
 * remembered inside this content, and its page count comes from the URL list. A null list
 * therefore gives zero pages and no dots. Each page is drawn by EventImagePage. The dots read the
 * same pager state, so swiping moves the highlight to the new page.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement

fun EventImageCarousel(
    imageUrls: List<String>?,
    onImageClick: (Int) -> Unit,
): @Composable (BoxWithConstraintsScope.() -> Unit) = {
    val pagerState = rememberPagerState { imageUrls?.size ?: 0 }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .height(maxHeight)
            .width(maxWidth),
        pageContent = EventImagePage(imageUrls = imageUrls, onImageClick = onImageClick)
    )

    // Page indicator dots at the bottom of the carousel
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.Companion.BottomCenter)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Companion.Top,
    ) {
        // Draws one dot per page, so three images produce dots for indices 0, 1 and 2.
        for (index in 0 until pagerState.pageCount) {
            // The dot for the pager's current page is dark gray and every other dot is light gray.
            val dotColor = if (pagerState.currentPage == index) Color.DarkGray else Color.LightGray
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .background(dotColor, CircleShape)
                    .size(6.dp)
            )
        }
    }
}
