/*
 * Maps an office centre to buildingName, or companyName when that is null, as text.
 */
package app.ui

import com.jalletia.one.common.model.OfficeCentreInfo

class CompanyDisplayNameLambda : (OfficeCentreInfo) -> String {
    override fun invoke(text: OfficeCentreInfo) = (text.buildingName ?: text.companyName).toString()
}
