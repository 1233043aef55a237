/*
 * Casts the value to Int when kind is 0, otherwise to Uri, and returns nothing.
 */
package app.inject

import android.net.Uri

class UnitAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            (value as Int)
        } else {
            (value as Uri)
        }
    }
}
