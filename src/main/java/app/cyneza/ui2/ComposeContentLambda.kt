package app.cyneza.ui2

import androidx.compose.runtime.Composer

internal class ComposeContentLambda(
    private val host: MobileAccessFragment,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skips recomposition when nothing changed and the composer allows it.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Content gets 0 as its changed flags.
            host.Content(p1, 0)
        }
    }
}
