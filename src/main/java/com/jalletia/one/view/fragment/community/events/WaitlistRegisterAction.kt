/*
 * Handles a waitlist tap: it sets the fragment's pop result to refresh the list, then either shows
 * the login dialog in guest mode or marks the fragment busy and registers for the waitlist with
 * the registration form's questionnaire id.
 */
package com.jalletia.one.view.fragment.community.events

import bundles.BundleFactory
import app.session.UserPrefs
import app.dialogs.LoginDialogFragment

/**
 * Joins the waitlist, or asks a guest user to log in first.
 */
class WaitlistRegisterAction(
    private val fragment: CommunityEventDetailsFragment
) : Function0<Unit> {
    override fun invoke() {
        val bundle = BundleFactory.of(
            "KEY_REFRESH_LIST" to java.lang.Boolean.TRUE
        )
        // Set before the guest check, so guests get the refresh result too.
        fragment.setPopResult(bundle)
        val prefs = fragment.sharedPreferences
        if (UserPrefs.isGuestMode(prefs)) {
            LoginDialogFragment().show(
                fragment.getChildFragmentManager(),
                LoginDialogFragment::class.java.canonicalName
            )
        } else {
            fragment.setBusy(true)
            fragment.register(
                CommunityEventDetailsFragment.RegistrationType.WAITLIST,
                fragment.registrationForm().questionnaireId,
                RegistrationResultCallback(fragment, 0)
            )
        }
    }
}
