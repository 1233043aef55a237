package app.accountsetup

import android.view.View
import app.dialogs.LoginDialogFragment

/**
 * Click listener that marks the login as started from FM and shows the login dialog.
 */
internal class LoginDialogRetryClickListener(
    private val fragment: ObtaVoFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // These are the same steps as the first-try listener: set the FM flag, then show a new
        // dialog.
        fragment.inMemoryCacheModel.put("global#KEY_LOGIN_FROM_FM", true)
        val loginDialog = LoginDialogFragment()
        loginDialog.show(fragment.childFragmentManager, LoginDialogFragment::class.java.canonicalName)
    }
}
