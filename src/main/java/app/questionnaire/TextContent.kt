package app.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

class TextContent(@JvmField val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bypassed only when the low two bits of changed equal 2, such as 2 or 6, and composer.skipping
        // holds.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
