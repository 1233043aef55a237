package app.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.material3.TextKt

class TitleContent(
    @JvmField val content: ComposableLambdaImpl
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every title uses titleTextStyle, and the caller's changed bits are replaced by a
            // fixed 6.
            TextKt.a(AppBarComponents.titleTextStyle, content, composer, 6)
        }
    }
}
