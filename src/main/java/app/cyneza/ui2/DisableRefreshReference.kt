/*
 * Callback that calls openAccountSwitcher with false on the fragment.
 */
package app.cyneza.ui2

internal class DisableRefreshReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.openAccountSwitcher(false)
    }
}
