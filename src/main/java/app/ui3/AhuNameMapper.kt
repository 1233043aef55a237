/*
 * Converts a value by kind: kind 0 turns an IntSize into an IntOffset at x 0 and y equal to its
 * height, so 300×120 gives (0, 120); any other kind returns an AcAhuInfo's name.
 */
package app.ui3

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.jalletia.one.obtavo.model.AcAhuInfo

class AhuNameMapper(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                IntOffset(0, (value as IntSize).height)
            }
            else -> {
                (value as AcAhuInfo).name
            }
        }
    }
}
