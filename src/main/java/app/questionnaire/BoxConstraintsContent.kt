/*
 * Renders a horizontal pager inside a BoxWithConstraints with one PhotoPreview per page, where
 * each page's string from pageLabels is passed as its uri. Every preview gets the box's maximum
 * width and height, so each page can fill the whole box.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Horizontal pager over [pageLabels], each page sized to the box's constraints.
 */
@Composable
fun BoxWithConstraintsScope.BoxConstraintsContent(
    questionnaireState: PagerState,
    pageLabels: List<String>,
    scope: CoroutineScope,
    pageActions: SnackbarHostState,
    context: Context
) {
    // Page count comes from questionnaireState, so every page index it produces must be valid in
    // pageLabels or the lookup below throws. The pager fills the full width and the box's
    // maxHeight, with 16dp between pages.
    HorizontalPager(
        state = questionnaireState,
        modifier = Modifier.fillMaxWidth(1f).height(maxHeight),
        pageSpacing = 16.dp
    ) { page ->
        val uri = pageLabels[page]

        // The constraints are the box's max dimensions and not the page's own measured size.
        PhotoPreview(
            uri = uri,
            constraints = DpSize(maxWidth, maxHeight),
            scope = scope,
            pageActions = pageActions,
            context = context
        )
    }

}
