package app.ui

import com.jalletia.one.common.model.SystemData

/**
 * Mode 0 takes an Int and does nothing; any other mode maps a [SystemData] to its label.
 */
class LabelMapper(private val mode: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                // Mode 0 only checks that the argument is an Int. Anything else throws
                // ClassCastException.
                p1 as Int
                Unit
            }
            else -> {
                val data = p1 as SystemData
                // A missing label maps to an empty string.
                data.label ?: ""
            }
        }
    }
}
