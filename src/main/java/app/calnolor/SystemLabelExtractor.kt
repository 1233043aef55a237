/*
 * Maps SystemData to its label, or an empty string when the label is null.
 */
package app.calnolor

import com.jalletia.one.common.model.SystemData

class SystemLabelExtractor : Function1<SystemData, String> {
    override fun invoke(data: SystemData): String = data.label ?: ""
}
