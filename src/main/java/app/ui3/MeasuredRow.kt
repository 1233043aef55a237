/*
 * Holds one row's measured placeables, with a width and height that callers may update.
 */
package app.ui3

import androidx.compose.ui.layout.Placeable

data class MeasuredRow(
    val items: MutableList<Placeable>,
    var width: Int,
    var height: Int,
)
