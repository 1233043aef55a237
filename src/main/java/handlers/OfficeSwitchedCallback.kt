package handlers

import app.accountsetup.ObtaVoFragment

/** After the chosen office is linked and the profile fetched, the Building tab reloads. */
class OfficeSwitchedCallback(private val fragment: ObtaVoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.refreshAfterLogin()
    }
}
