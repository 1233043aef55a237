package handlers

import app.accountsetup.ObtaVoFragment

/** Once the account list is fetched after linking an office, the building name is shown again. */
class OfficeSwitchFailedCallback(private val fragment: ObtaVoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.bindBuildingName("onOfficeSelected")
    }
}
