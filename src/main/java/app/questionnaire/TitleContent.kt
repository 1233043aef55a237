package app.questionnaire

import androidx.compose.runtime.j_2
import f2.f9_2

class TitleContent(
    @JvmField val content: o2.b_2
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Every title uses titleTextStyle, and the caller's changed bits are replaced by a
            // fixed 6.
            f9_2.a(AppBarComponents.titleTextStyle, content, composer, 6)
        }
    }
}
