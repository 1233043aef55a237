/*
 * Shows CardDetailsDialogFragment on the parent fragment manager, tagged with its class's
 * canonical name.
 */
package app.cyneza.ui2

import app.dialogs.CardDetailsDialogFragment

internal class ShowPassDialogReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        CardDetailsDialogFragment().show(receiver.parentFragmentManager, CardDetailsDialogFragment::class.java.canonicalName)
    }
}
