/*
 * A string callback that accepts any value and does nothing.
 */
package app.calnolor

class IgnoreString : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
