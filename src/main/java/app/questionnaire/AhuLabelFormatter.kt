package app.questionnaire

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

class AhuLabelFormatter(@JvmField val label: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The text call is bypassed only when bit 0x10 of changed is set, bit 0x01 is clear and
        // composer.skipping holds; 16 qualifies, 17 does not.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = AppTextStyles.sectionStyle
            TextKt.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 1572864, 65534)
        }
    }
}
