package app.questionnaire

import androidx.compose.runtime.j_2

class ErrorBannerContent(
    @JvmField val message: String,
    @JvmField val onDismiss: () -> Unit
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // nothing to draw again while the composer is skipping
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // Only the first and third slots get content: the message text and a close button
            // wired to onDismiss. Every other slot is left null or zero.
            f2.f_2.a(
                o2.c_2.c(701208384, TextContent(message), composer),
                null,
                o2.c_2.c(-1561318658, CloseButtonContent(onDismiss), composer),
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
