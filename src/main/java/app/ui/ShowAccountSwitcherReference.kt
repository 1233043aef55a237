/*
 * Guests get the login dialog. Signed-in users see a loading indicator on the main activity, if
 * there is one, while the account list is fetched and then handled by kind 0 of the account
 * switcher handler.
 */
package app.ui

import app.dialogs.LoginDialogFragment
import app.session.UserPrefs
import com.jalletia.one.view.activity.BaseActivity

internal class ShowAccountSwitcherReference(private val receiver: CommunityFragment) : () -> Unit {
	override fun invoke() {
        if (UserPrefs.isGuestMode(receiver.sharedPreferences)) {
            LoginDialogFragment().show(receiver.childFragmentManager, LoginDialogFragment::class.java.canonicalName)
        } else {
            val activity = receiver.getMainActivity()
            if (activity != null) {
                BaseActivity.showLoading(activity, 3)
            }
            receiver.accountSwitcher.fetchAccountList(AccountSwitcherHandler(receiver, 0))
        }
    }
}
