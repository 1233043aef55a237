/*
 * Lays children out in rows that wrap. Each child is measured once, in order, and joins the last
 * row if it still fits within the maximum width; otherwise it starts a new row. The layout then
 * takes the width of the widest row and the height of all rows stacked with gaps between them.
 * Placement walks the rows from top to bottom.
 */
package app.ui3

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * The measure policy of [BoxWithContent]: children wrap into rows with the given spacings (in dp),
 * and each row is placed across the width by [alignment].
 */
class SpacedMeasurePolicy(
    val horizontalSpacing: Float,
    val verticalSpacing: Float,
    val alignment: Alignment.Horizontal,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The spacings arrive as plain floats, so they are turned into whole pixels once for the
        // whole pass.
        val hSpacing = horizontalSpacing.dp.roundToPx()
        val vSpacing = verticalSpacing.dp.roundToPx()
        val rows = mutableListOf<MeasuredRow>()
        // With no minimum width, each child can keep its own natural width.
        val childConstraints = constraints.copy(minWidth = 0)
        measurables.forEach { measurable ->
            val placeable = measurable.measure(childConstraints)
            val row = rows.lastOrNull()
            // For example, with a 300 px max, 8 px spacing and three 100 px children, the row
            // grows 100, then 208; the third would make 316, so it starts a new row. A child wider
            // than the max gets a row of its own.
            if (row == null || row.width + hSpacing + placeable.width > constraints.maxWidth) {
                rows.add(MeasuredRow(items = mutableListOf(placeable), width = placeable.width, height = placeable.height))
            } else {
                row.items.add(placeable)
                row.width += hSpacing + placeable.width
                row.height = max(row.height, placeable.height)
            }
        }
        val width = (rows.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        // With no rows, (0 - 1) * vSpacing is negative, and the max keeps it at 0.
        val height = (rows.sumOf { it.height } + max((rows.size - 1) * vSpacing, 0)).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var y = 0
            for (row in rows) {
                // Each row is shifted by its own leftover width, so rows align on their own; the
                // layout direction lets Start mean the right edge in RTL.
                var x = alignment.align(row.width, width, layoutDirection)
                for (placeable in row.items) {
                    placeable.place(x, y)
                    x += placeable.width + hSpacing
                }
                // The spacing follows every row; the extra gap after the last row only affects
                // positions, not the measured height.
                y += row.height + vSpacing
            }
        }
    }
}
