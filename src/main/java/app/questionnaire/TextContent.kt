package app.questionnaire

import androidx.compose.runtime.j_2
import f2.f9_2

class TextContent(@JvmField val text: String) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Bypassed only when the low two bits of changed equal 2, such as 2 or 6, and composer.h()
        // holds.
        if ((changed and 0x3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
