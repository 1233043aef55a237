package app.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The indicator colours in the function form the survey list calls (PullRefreshIndicatorDefaults.colors). */
@Composable
fun pullRefreshIndicatorColors(containerColor: Color, contentColor: Color): PullRefreshIndicatorColors =
    PullRefreshIndicatorDefaults.colors(containerColor, contentColor)
