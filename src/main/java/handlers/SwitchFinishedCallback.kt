package handlers

import app.accountsetup.ObtaVoFragment

/** When the account switch ends, the loading indicator goes and the services are shown again. */
class SwitchFinishedCallback(private val fragment: ObtaVoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.getMainActivity()?.hideLoading()
        fragment.bindBuildingName("afterSwitchAccount")
    }
}
