/*
 * Shows LoginDialogFragment on the fragment's child manager, tagged with the dialog class's
 * canonical name.
 */
package app.cyneza.ui2

import app.dialogs.LoginDialogFragment

internal class ShowVisitorSheetReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        LoginDialogFragment().show(receiver.childFragmentManager, LoginDialogFragment::class.java.canonicalName)
    }
}
