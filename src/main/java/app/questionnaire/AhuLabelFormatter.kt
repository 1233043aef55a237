package app.questionnaire

import androidx.compose.foundation.layout.b2_2
import androidx.compose.runtime.j_2
import f2.f9_2

class AhuLabelFormatter(@JvmField val label: String) : Function3<b2_2, j_2, Int, Unit> {
    override fun invoke(scope: b2_2, composer: j_2, changed: Int) {
        // The text call is bypassed only when bit 0x10 of changed is set, bit 0x01 is clear and
        // composer.h() holds; 16 qualifies, 17 does not.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val style = AppTextStyles.sectionStyle
            f9_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 1572864, 65534)
        }
    }
}
