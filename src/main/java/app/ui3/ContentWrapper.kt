package app.ui3

import androidx.compose.runtime.Composer
import o2.b_2

class ContentWrapper(
    private val style: b_2,
    private val textProvider: (Any?) -> String,
    private val value: Any?,
    private val mode: Int,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when (changed and 3) is 2 and composer.h() holds.
        if ((changed and 0x3) == 0x2 && composer.h()) {
            composer.D()
        } else {
            // Keeps only bit 6 of flags in place: 64 gives 64, 0x3F gives 0.
            style.invoke(textProvider.invoke(value), value, mode, composer, ((flags shr 3) and 8) shl 3)
        }
    }
}
