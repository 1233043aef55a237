/*
 * A string callback that ignores every value it receives.
 */
package app.signup

internal class IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
