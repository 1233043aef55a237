package app.ui3

import q3.e1_2

/**
 * width and height are mutable, so equals and hashCode change when they are set.
 */
data class MeasuredRow(
    val items: List<e1_2>,
    var width: Int,
    var height: Int,
)
