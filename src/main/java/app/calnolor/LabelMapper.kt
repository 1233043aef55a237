/*
 * Maps a SystemData to its label, giving an empty string when the label is null.
 */
package app.calnolor

import com.jalletia.one.common.model.SystemData

internal class LabelMapper : (SystemData) -> String {
    override operator fun invoke(data: SystemData) = data.label ?: ""
}
