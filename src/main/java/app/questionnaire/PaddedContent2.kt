package app.questionnaire

import androidx.compose.foundation.layout.r1_2
import androidx.compose.runtime.j_2

class PaddedContent2(
    @JvmField val content: o2.b_2
) : (r1_2, j_2, Int) -> Unit {
    override fun invoke(paddingValues: r1_2, composer: j_2, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.K(paddingValues)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            // Only the padding slot (mask 0xe) is forwarded, so content sees that parameter's bits
            // and none of the others.
            content.invoke(paddingValues, composer, dirty and 0xe)
        }
    }
}
