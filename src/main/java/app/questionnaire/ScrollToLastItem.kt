/*
 * Animates the pager with a default spring to its last page, index pageCount − 1. With five pages
 * it targets index 4.
 */
package app.questionnaire

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scorre all'ultima pagina.
 */
internal class ScrollToLastItem(
    private val listState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToPage(
            listState.pageCount - 1, animationSpec = spring()
        )
    }
}
