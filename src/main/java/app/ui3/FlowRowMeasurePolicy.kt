/*
 * Measures children in order and packs them greedily into rows. Each child joins the last row
 * unless the gap plus its width would push that row past the maximum width, in which case it
 * starts a new row. The layout is as wide as the widest row and as tall as the row heights plus
 * one vertical gap between each pair, both clamped to the constraints. Positioning is then left to
 * FlowRowPlacement, which receives the rows, the alignment, the final width and both spacings.
 */
package app.ui3

import kotlin.math.max
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Custom measure policy for FlowRow to handle wrapping items
class FlowRowMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val arrangement: Alignment.Vertical
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The spacing values are treated as dp and rounded to whole pixels once, so every gap uses
        // the same pixel count.
        val hSpacing = horizontalSpacing.dp.roundToPx()
        val vSpacing = verticalSpacing.dp.roundToPx()

        val rows = mutableListOf<MeasuredRow>()

        // Measure all items with a zero minimum width
        val childConstraints = constraints.copy(minWidth = 0)
        measurables.forEach { measurable ->
            val currentRow = rows.lastOrNull()
            val placeable = measurable.measure(childConstraints)

            // With maxWidth 100, gap 8 and a row 60 wide, a 40-wide child gives 108 and starts a
            // new row, while a 32-wide child gives exactly 100 and stays.
            if (currentRow == null || currentRow.width + hSpacing + placeable.width > constraints.maxWidth) {
                // Start a new row
                rows.add(MeasuredRow(
                    items = mutableListOf(placeable),
                    width = placeable.width,
                    height = placeable.height
                ))
            } else {
                // Add to current row
                currentRow.items.add(placeable)
                currentRow.width += hSpacing + placeable.width
                currentRow.height = max(currentRow.height, placeable.height)
            }
        }

        // Calculate total size
        val totalWidth = rows.maxOfOrNull { it.width } ?: 0
        // There is one gap fewer than there are rows; the max with zero stops an empty list from
        // producing a negative gap total.
        val totalHeight = rows.sumOf { it.height } + max((rows.size - 1) * vSpacing, 0)

        val finalWidth = totalWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val finalHeight = totalHeight.coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(
            finalWidth,
            finalHeight,
            placementBlock = FlowRowPlacement(rows, arrangement, finalWidth, hSpacing, vSpacing)
        )
    }
}
