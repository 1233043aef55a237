package app.accountsetup

import android.view.View
import app.dialogs.LoginDialogFragment

/**
 * Click listener that marks the login as started from FM and shows the login dialog.
 */
internal class LoginDialogClickListener(
    private val fragment: ObtaVoFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag goes into the cache before the dialog is shown, marking this login as started
        // from FM.
        fragment.inMemoryCacheModel.put("global#KEY_LOGIN_FROM_FM", true)
        val loginDialog = LoginDialogFragment()
        loginDialog.show(fragment.childFragmentManager, LoginDialogFragment::class.java.canonicalName)
    }
}
