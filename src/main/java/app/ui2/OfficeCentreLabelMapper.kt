/*
 * Uses buildingName, else companyName; if both are null, the template produces "null".
 */
package app.ui2

import com.jalletia.one.common.model.OfficeCentreInfo

class OfficeCentreLabelMapper : (OfficeCentreInfo) -> String {
    override fun invoke(info: OfficeCentreInfo): String = with(info) {
        "${buildingName ?: companyName}"
    }
}
