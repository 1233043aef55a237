package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ContentWrapper(
    private val style: ComposableLambdaImpl,
    private val textProvider: (Any?) -> String,
    private val value: Any?,
    private val mode: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when (changed and 3) is 2 and composer.skipping holds.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps only bit 6 of flags in place: 64 gives 64, 0x3F gives 0.
            style.invoke(textProvider.invoke(value), value, mode, composer, ((flags shr 3) and 8) shl 3)
        }
    }
}
