/*
 * Returns a SystemData entry's label, or an empty string when it is null.
 */
package app.calnolor

import com.jalletia.one.common.model.SystemData

private class SystemDataLabelMapper ()  : (SystemData) -> String {
    override fun invoke(systemData: SystemData): String {
        return systemData.label ?: ""
    }
}
