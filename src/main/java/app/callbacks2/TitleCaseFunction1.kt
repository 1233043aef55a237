/*
 * By kind, either title-cases a day name or only checks that the value is an Int, returning Unit.
 */
package app.callbacks2

import java.util.Locale

class TitleCaseFunction1(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val day = value as String
                day.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
            }
            else -> {
                value as Int
                Unit
            }
        }
    }
}
