package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object BoxLayouts {
    /** Lays [content] out in rows that wrap, [spacing] apart in a row and [verticalSpacing] between rows. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun BoxWithContent(spacing: Dp, verticalSpacing: Dp, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        ) { content() }
}
