package app.questionnaire

import androidx.compose.runtime.j_2
import material.IconButtons

class CloseButtonContent(
    private val onClick: () -> Unit,
) : Function2<j_2?, Int, Unit> {
    override fun invoke(composer1: j_2?, changed: Int) {
        // Drawing is skipped only when the low two flag bits equal 0x2 and composer1.h() is true;
        // otherwise the icon button is emitted with onClick.
        if (changed and 0x3 == 0x2 && composer1!!.h()) {
            composer1.D()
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
