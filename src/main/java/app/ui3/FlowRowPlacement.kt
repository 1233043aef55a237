package app.ui3

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

/**
 * Places the rows measured by FlowRowMeasurePolicy: rows top to bottom with vSpacing between
 * them, each row's items left to right with hSpacing between them, aligned in the row's height.
 */
class FlowRowPlacement(
    val rows: List<MeasuredRow>,
    val arrangement: Alignment.Vertical,
    val width: Int,
    val hSpacing: Int,
    val vSpacing: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var y = 0
        for (row in rows) {
            var x = 0
            for (placeable in row.items) {
                with(scope) { placeable.place(x, y + arrangement.align(placeable.height, row.height)) }
                x += placeable.width + hSpacing
            }
            y += row.height + vSpacing
        }
    }
}
