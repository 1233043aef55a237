/*
 * Composes an error banner by passing two things into f2.f_2.a: a TextContent built from message
 * and a CloseButtonContent built from onDismiss, each given through ComposableLambdaKt.c with its
 * own integer key.
 */
package app.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

class ErrorBannerContent(
    @JvmField val message: String,
    @JvmField val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing to draw again while the composer is skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only message and onDismiss vary between calls; every other argument is fixed.
            f2.f_2.a(
                ComposableLambdaKt.c(701208384, TextContent(message), composer),
                null,
                ComposableLambdaKt.c(-1561318658, CloseButtonContent(onDismiss), composer),
                null,
                0.0f,
                null,
                null,
                null,
                composer,
                390,
                250
            )
        }
    }
}
