/*
 * Lays out a scrolling panel whose header and body scroll together, with an overlay strip that
 * fades in above them once the scroll passes a threshold. CollapsiblePanel owns the ScrollState
 * and derives the expanded flag from it during composition. It passes that flag to
 * AnimatedSection, which draws the overlay, and to the caller. Backdrop wraps the header as the
 * first child of the scrolled Column, so the header moves out of view as the content scrolls up.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.material3.MaterialTheme

/**
 * Defaults for CollapsiblePanel, where only their difference matters because it sets the scroll
 * threshold.
 */
val minWidth: Dp = 140.dp

val maxWidth: Dp = 280.dp

@Composable
fun Backdrop(color: Color, alignment: Alignment, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(color),
        contentAlignment = alignment
    ) {
        content()
    }
}

@Composable
fun CollapsiblePanel(
    minWidth: Dp = app.ui2.minWidth,
    maxWidth: Dp = app.ui2.maxWidth,
    onStateChange: ((ScrollState) -> Unit)? = {},
    color: Color = MaterialTheme.colorScheme.surface,
    headerBackground: (@Composable AnimatedVisibilityScope.() -> Unit)?,
    headerContent: @Composable () -> Unit,
    headerColor: Color = MaterialTheme.colorScheme.surface,
    headerAlignment: Alignment? = Alignment.Companion.BottomStart,
    containerContent: @Composable ColumnScope.() -> Unit,
    onMeasured: ((ScrollState) -> Unit)? = {},
    onExpandedChange: ((Boolean) -> Unit)?
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Scroll distance after which the sticky section is shown
    val collapseOffset = with(density) { maxWidth.toPx() - minWidth.toPx() }
    var expanded by remember { mutableStateOf(false) }
    // Recomputed from the scroll position on every composition, so the remembered value never
    // carries over. For example, 280dp − 140dp = 140dp, which at density 2 gives 280px, so
    // expanded turns true from a scroll value of 281.
    expanded = scrollState.value > collapseOffset
    // Both callbacks run on every composition, not only when expanded flips; reading
    // scrollState.value above makes this function recompose as the user scrolls.
    onExpandedChange?.invoke(expanded)
    onMeasured?.invoke(scrollState)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // Declared before the Column, so it depends on its zIndex to draw over the scrolled
        // content; a null headerBackground still shows the overlay's background.
        AnimatedSection(
            color = color,
            minWidth = minWidth,
            visible = expanded,
            padding = PaddingValues(vertical = 16.dp),
            content = headerBackground ?: {}
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .verticalScroll(scrollState)
        ) {
            Backdrop(headerColor, headerAlignment ?: Alignment.Companion.BottomStart) {
                headerContent()
            }
            containerContent()
        }
    }
}

@Composable
fun AnimatedSection(
    color: Color,
    minWidth: Dp,
    visible: Boolean,
    padding: PaddingValues,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // While the section is hidden its background is transparent. On show, the color switches at
    // once while the content fades in.
    Box(
        modifier = Modifier
            .background(if (visible) color else Color.Transparent)
            .fillMaxWidth(1.0f)
            .zIndex(1f)
            .padding(padding),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            content()
        }
    }
}
