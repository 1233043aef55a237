/*
 * Places measured rows one below the other, with items in each row going left to right,
 * horizontalSpacing between items and verticalSpacing between rows. It is a placement function
 * that gets run with a PlacementScope. Only Start, CenterHorizontally and End are supported; any
 * other alignment throws.
 */
package app.ui3

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class RowLayoutBlock(val items: ArrayList<MeasuredRow>,
                     val alignment: Alignment.Horizontal,
                     val width: Int,
                     val horizontalSpacing: Int,
                     val verticalSpacing: Int) : Function1<Placeable.PlacementScope, Unit>
{
    override fun invoke(scope: Placeable.PlacementScope)
    {
        var y = 0
        items.forEach { row ->
            var x = when (alignment) {
                Alignment.Start               -> 0
                // For example, a width of 100 and a row width of 60 start the row at x = 20; odd
                // leftovers round down.
                Alignment.CenterHorizontally  -> (width - row.width) / 2
                Alignment.End                 -> width - row.width
                else                          -> throw Exception("unsupported alignment")
            }
            row.items.forEach { item ->
                with(scope) { item.place(x, y) }
                x += item.width + horizontalSpacing
            }
            y += row.height + verticalSpacing
        }
    }
}
