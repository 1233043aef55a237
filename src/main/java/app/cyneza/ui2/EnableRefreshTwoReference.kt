/*
 * Callback that calls openAccountSwitcher with true on the fragment.
 */
package app.cyneza.ui2

internal class EnableRefreshTwoReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.openAccountSwitcher(true)
    }
}
