/*
 * Draws a square horizontal image pager that fills the available width and, when there are several
 * pages, a row of tappable dots over its bottom edge. SystemFilePageContent draws the image for
 * each page. Each dot runs a ScrollToPageAction in the supplied coroutine scope, which moves the
 * shared PagerState to that dot's page. The dot for the current page has a primary-colour ring,
 * and the others have a pressed-colour ring.
 */
package app.community.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.jalletia.one.system.model.SystemFile
import kotlinx.coroutines.CoroutineScope

/**
 * pageCount only controls the dots, and the pager takes its page count from pagerState. files
 * needs an entry for every page the pager can show, because SystemFilePageContent indexes it
 * directly.
 */
class PagerIndicatorContent(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val files: List<SystemFile>,
    private val errorPlaceholder: Painter,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val width = boxWithConstraintsScope.maxWidth
        // The height equals the box's max width, so each page is square. For example, a 360dp-wide
        // box gives 360dp by 360dp images.
        val imageModifier = Modifier.fillMaxWidth().height(width)

        HorizontalPager(state = pagerState, modifier = imageModifier) { page ->
            SystemFilePageContent(files, width, width, errorPlaceholder)(this, page)
        }

        // Page indicator dots, only shown when there is more than one page
        if (pageCount > 1) {
            Row(
                modifier = with(boxWithConstraintsScope) {
                    Modifier
                        .height(24.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                repeat(pageCount) {
                    val color =
                        if (pagerState.currentPage == it) ColorPalette.Primary else ColorPalette.Pressed
                    val pointModifier = Modifier.padding(2.dp)

                    // The 2dp padding comes before the border, so each dot is an 8dp white circle
                    // with a half-dp ring. Dots sit 12dp apart centre to centre (2 + 8 + 2), and
                    // the clickable area is only the 8dp circle.
                    Spacer(
                        modifier = pointModifier
                            .border(0.5.dp, color, CircleShape)
                            .clip(CircleShape)
                            .background(Color.White)
                            .size(8.dp)
                            .clickable(onClick = ScrollToPageAction(coroutineScope, pagerState, it))
                    )
                }
            }
        }
    }
}
