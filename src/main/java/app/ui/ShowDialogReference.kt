/*
 * Shows a new LoginDialogFragment in the community fragment's child fragment manager, tagged with
 * its class's canonical name.
 */
package app.ui

import app.dialogs.LoginDialogFragment

class ShowDialogReference(
    private val fragment: CommunityFragment,
) : () -> Unit {
    override fun invoke() {
        LoginDialogFragment().show(
            fragment.childFragmentManager,
            LoginDialogFragment::class.java.canonicalName
        )
    }
}
