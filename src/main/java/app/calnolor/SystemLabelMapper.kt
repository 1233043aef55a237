package app.calnolor

import com.jalletia.one.common.model.SystemData

/**
 * Maps a SystemData to its label, giving an empty string when the label is null.
 */
class SystemLabelMapper : Function1<SystemData, String> {
    public override fun invoke(data: SystemData): String = data.label.orEmpty()
}
