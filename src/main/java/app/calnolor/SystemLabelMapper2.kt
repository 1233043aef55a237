/*
 * Maps a SystemData to its label, giving an empty string when the label is null.
 */
package app.calnolor

import com.jalletia.one.common.model.SystemData

// Lambda: (com.jalletia.one.common.model.SystemData) -> java.lang.String
class SystemLabelMapper2 : (SystemData) -> String {
    override fun invoke(data: SystemData): String {
        return data.label ?: ""
    }
}
