package handlers

import app.accountsetup.ObtaVoFragment

/** Shows the loading indicator while the account switch runs. */
class SwitchStartedCallback(private val fragment: ObtaVoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.getMainActivity()?.showLoading()
    }
}
