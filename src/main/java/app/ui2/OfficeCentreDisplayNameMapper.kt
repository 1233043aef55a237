/*
 * Returns buildingName, else companyName; if both are null, the string template yields "null".
 */
package app.ui2

import com.jalletia.one.common.model.OfficeCentreInfo

class OfficeCentreDisplayNameMapper : (OfficeCentreInfo) -> String {
    override fun invoke(info: OfficeCentreInfo): String = with(info) {
        "${buildingName ?: companyName}"
    }
}
