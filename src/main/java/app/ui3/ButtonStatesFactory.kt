/*
 * A function object that ignores its argument and returns an AlertDialogButtonStates built from
 * its three stored StarState values.
 */
package app.ui3

internal class ButtonStatesFactory (
    private val primary: StarState,
    private val secondary: StarState,
    private val tertiary: StarState
) : (Any) -> AlertDialogButtonStates
{
    // Each call builds a new instance, but these instances are equal under data-class equality.
    override fun invoke(it: Any): AlertDialogButtonStates {
        return AlertDialogButtonStates(primary, secondary, tertiary)
    }
}
