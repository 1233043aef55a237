/*
 * Shows a pager of zoomable photos under a top bar with a title, a page counter and a close
 * action, plus a snackbar host. PhotoPreview clamps the start page, builds pager and snackbar
 * state, and passes them with the URLs, scope and context to BoxConstraintsContent.
 * PhotoPreviewItem draws one URL at a given page size with zoom, placeholder painters and an
 * ActionLauncher viewer built from the same scope, snackbar state and context.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import app.di.DrawableRes
import res.StringResIds
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import app.image.ImageContentWithOptions
import app.util2.PagerNavigationBar
import kotlinx.coroutines.CoroutineScope
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Starts from AppTypographyStyles.o and overrides color, size, weight and line height.
 */
val pageTextStyle = AppTypographyStyles.o.copy(
    color = ColorPalette.Badge, fontSize = 14.sp, fontWeight = FontWeight.W400, lineHeight = 16.sp
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoPreview(
    photoUrls: List<String>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(
        StringResIds.preview_image
    ),
    showLabel: Boolean = true,
    showHint: Boolean = photoUrls.size > 1,
    initialPage: Int = 0,
) {
    // Context and coroutine scope are read once here and handed down to the page content.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Upper bound is checked first, so an empty list yields -1
    val coercedInitial =
        if (initialPage > photoUrls.size - 1) photoUrls.size - 1 else if (initialPage < 0) 0 else initialPage
    val pagerState =
        rememberPagerState(
            initialPage = coercedInitial,
            pageCount = { photoUrls.size },
        )
    // One remembered instance serves both the snackbar host slot and the page content, so messages
    // from a page appear in this scaffold.
    val snackbarState = remember { SnackbarHostState() }
    // Keyed on currentPage, the label is rebuilt on each page change; page index 0 of four URLs
    // reads 1/4.
    val pageLabel = remember(pagerState.currentPage) {
        mutableStateOf("${pagerState.currentPage + 1}/${photoUrls.size}")
    }
    val pageHint = remember { mutableStateOf("") }
    // Reruns on every page change and stores that page's URL in pageHint.
    LaunchedEffect(pagerState.currentPage) {
        PageLabelUpdater(photoUrls, pagerState, pageHint).update()
    }
    PagerNavigationBar(onClose = onClose)

    ScaffoldContent(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    StepperLabelContent(showLabel, title, showHint, pageLabel)
                },
                actions = {
                    CloseAction(onClose)
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarState
            )
        },
        content = { innerPadding ->

            BoxWithConstraints(modifier = Modifier.padding(innerPadding)) {
                // Receives the same pager state that the top bar label is keyed on, so swiping
                // here updates the counter.
                BoxConstraintsContent(
                    pagerState = pagerState,
                    photoUrls = photoUrls,
                    scope = scope,
                    snackbarState = snackbarState,
                    context = context
                )
            }

        })

}

@Composable
fun PhotoPreviewItem(
    photoUrl: String,
    pageSize: DpSize,
    scope: CoroutineScope,
    snackbarState: SnackbarHostState,
    context: Context
) {
    // The box takes the page's width and height; the image inside fills that width and is
    // centered.
    val thumb = pageSize.width
    val pageSurface = pageSize.height
    Box(
        modifier = Modifier.size(thumb, pageSurface),
        contentAlignment = Alignment.Center
    ) {
        // Each item keeps its own zoom state, and scroll gestures reach the parent only while the
        // image is not zoomed.
        val zoomState = rememberZoomState()
        val imageURL = photoUrl
        // Both painters load the same drawable, passed as renderFallback and overlayAction.
        val sPref = painterResource(DrawableRes.image_placeholder_big)
        val errorPlaceholder = painterResource(DrawableRes.image_placeholder_big)
        ImageContentWithOptions(key = imageURL,
            url = imageURL,
            modifier = Modifier
                .fillMaxWidth()
                .zoomable(zoomState, scrollGesturePropagation = ScrollGesturePropagation.NotZoomed),
            renderFallback = sPref,
            overlayAction = errorPlaceholder,
            viewer = remember(scope, context, photoUrl) {
                // Remembered with scope, context and photoUrl as keys, so the launcher is rebuilt
                // only when one of those changes.
                ActionLauncher(
                    scope = scope,
                    snackbarState = snackbarState,
                    context = context,
                    photoUrl = photoUrl
                )
            })
    }
}
