package app.questionnaire

import androidx.compose.runtime.Composer
import material.IconButtons

class CloseButtonContent(
    private val onClick: () -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer1: Composer?, changed: Int) {
        // Drawing is skipped only when the low two flag bits equal 0x2 and composer1.skipping is true;
        // otherwise the icon button is emitted with onClick.
        if (changed and 0x3 == 0x2 && composer1!!.h()) {
            composer1.skipToGroupEnd()
        } else {
            IconButtons.iconButton(
                onClick,
                null,
                false,
                null,
                ButtonIcons.icon,
                composer1,
                0x30000,
                0x1e,
            )
        }
    }
}
