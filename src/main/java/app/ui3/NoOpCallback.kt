/*
 * Returns nothing: kind 0 casts the argument to String and other kinds cast it to Int, so a
 * mismatch throws ClassCastException.
 */
package app.ui3

class NoOpCallback(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> it as String
            else -> it as Int
        }
    }
}
