/*
 * With kind 0, turns a day name such as "MONDAY" into "Monday" by lowercasing it and capitalising
 * its first letter.
 */
package app.callbacks2

import codec.PositionCodec

class WeekdayCapitalizer(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any = when(kind) {
        0 -> {
            val day = p1 as String
            day.lowercase().replaceFirstChar { it.titlecase() }
        }

        else -> {
            val codec = p1 as PositionCodec
            Unit
        }
    }
}
