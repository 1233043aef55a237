package app.questionnaire

import androidx.compose.runtime.j_2

class PlaceholderContent : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0x3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Only the L and F calls run, with nothing emitted between them.
            composer.L(-2071136698)
            composer.F()
        }
    }
}
