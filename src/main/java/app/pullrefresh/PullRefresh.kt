/*
 * Screens hold PullRefreshState instead of Material's state, and every function here unwraps it
 * again before calling Material. A screen remembers a state with its refreshing flag and
 * onRefresh, attaches it to the scrolling container with pullRefresh, and draws
 * PullRefreshIndicator with that same state. The pullToRefresh names near the end only forward to
 * these same functions. The file-level opt-in covers the Material pull-refresh calls, which are
 * experimental API.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.pullrefresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState as MaterialPullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh as materialPullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState as rememberMaterialPullRefreshState

/**
 * The pull-to-refresh of the app's lists: Material's pull-refresh under the names the screens use
 * (pull the list down past the threshold and onRefresh runs; the indicator shows while refreshing).
 */
class PullRefreshState internal constructor(internal val state: MaterialPullRefreshState) {
    /**
     * Forwards Material's progress: how far the user has pulled, as a fraction of the refresh
     * threshold.
     */
    val progress: Float get() = state.progress
}

@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val state = rememberMaterialPullRefreshState(refreshing, onRefresh)
    // Keyed on the Material state, so recompositions get the same wrapper and a new one is made
    // only when that state object changes.
    return remember(state) { PullRefreshState(state) }
}

fun Modifier.pullRefresh(state: PullRefreshState): Modifier = materialPullRefresh(state.state)

@Immutable
class PullRefreshIndicatorColors(val containerColor: Color, val contentColor: Color)

object PullRefreshIndicatorDefaults {
    // The defaults read the current Material 3 colour scheme, which is why this function has to be
    // composable.
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = MaterialTheme.colorScheme.primary,
    ) = PullRefreshIndicatorColors(containerColor, contentColor)
}

/** elevation, in dp, adds that much shadow under the indicator's circle. */
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    colors: PullRefreshIndicatorColors = PullRefreshIndicatorDefaults.colors(),
    elevation: Int = 0,
) = MaterialPullRefreshIndicator(
    refreshing,
    state.state,
    if (elevation > 0) modifier.shadow(elevation.dp, CircleShape) else modifier,
    backgroundColor = colors.containerColor,
    contentColor = colors.contentColor,
)

// The same pieces under the names the marketplace feed uses.
@Composable
fun rememberPullToRefreshState(refreshing: Boolean, onRefresh: () -> Unit) =
    rememberPullRefreshState(refreshing, onRefresh)

fun Modifier.pullToRefresh(state: PullRefreshState): Modifier = pullRefresh(state)

typealias PullToRefreshDefaults = PullRefreshIndicatorDefaults

/**
 * Another name for PullRefreshIndicator; every argument passes through unchanged.
 */
@Composable
fun PullToRefreshContainer(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    colors: PullRefreshIndicatorColors = PullRefreshIndicatorDefaults.colors(),
    elevation: Int = 0,
) = PullRefreshIndicator(refreshing, state, modifier, colors, elevation)
