/*
 * Draws an endless shimmer: a base-highlight-base linear gradient whose start point sweeps left to
 * right across the element. The element's pixel size sits in remembered state that
 * SizeStateUpdater fills after layout. The animation range and the gradient end point are both
 * read from that size. shimmer wraps the modifier in composed, so each element gets its own size
 * state and transition.
 */
package app.ui3

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

internal class GradientShimmerModifier(
    private val baseColor: Color,
    private val highlightColor: Color
) : @Composable (Modifier) -> Modifier
{
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // This starts at IntSize.Zero, so until the first layout reports a size, the animation
        // range and the gradient both have zero extent.
        val size = remember {
            mutableStateOf(IntSize.Zero)
        }

        // The range is four widths. For an element 100px wide, the start x runs from -200 to 200
        // over 1000 ms and then starts again.
        val startOffsetX by rememberInfiniteTransition().animateFloat(
            initialValue = -2 * size.value.width.toFloat(),
            targetValue = 2 * size.value.width.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
            ),
        )

        val colors = listOf(
            baseColor,
            highlightColor,
            baseColor,
        )

        val start = Offset(startOffsetX, 0f)
        // The end point sits one width to the right and at the full height, so the band runs
        // diagonally. For a 100x40 element with the start x at -200, it runs from (-200, 0) to
        // (-100, 40).
        val end = Offset(startOffsetX + size.value.width,
            size.value.height.toFloat()
        )

        // The callback is remembered, so the same SizeStateUpdater instance is reused across
        // recompositions.
        return modifier.background(Brush.linearGradient(colors, start, end))
            .onGloballyPositioned(remember { SizeStateUpdater(size) })
    }
}

/** Sweeps a light band across the element while its content loads. */
fun Modifier.shimmer(): Modifier = composed { GradientShimmerModifier(Color(0xFFE8E8E8), Color(0xFFF8F8F8))(this) }

fun Modifier.loadingShimmer(): Modifier = shimmer()
