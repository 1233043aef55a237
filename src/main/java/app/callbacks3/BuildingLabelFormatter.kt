/*
 * Labels an OfficeCentreInfo by building name, else parenthesised company name, else an empty
 * string.
 */
package app.callbacks3

import com.jalletia.one.common.model.OfficeCentreInfo

class BuildingLabelFormatter : (Any?) -> String {
    override fun invoke(p: Any?): String {
        val it = p as OfficeCentreInfo
        return it.buildingName ?: (it.companyName?.let { "($it)"
        }) ?: ""
    }
}
