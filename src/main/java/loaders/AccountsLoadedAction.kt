package loaders

import app.accountsetup.ObtaVoFragment

/** Once the accounts are known, the building name is shown and the services loaded for it. */
class AccountsLoadedAction(private val kind: Int, private val fragment: ObtaVoFragment, private val callSite: String) : () -> Unit {
    override fun invoke() {
        fragment.bindBuildingName(callSite)
    }
}
