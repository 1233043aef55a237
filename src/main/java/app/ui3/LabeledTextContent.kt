package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt
import androidx.compose.ui.text.font.FontWeight

class LabeledTextContent(private val selectedValue: Any?) : Function5<String, Any?, Int, Composer, Int, Unit> {
    override fun invoke(
        text: String,
        value: Any?,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // Bits 0x6 carry text status. Bits 0x30 carry value status, and bit 0x40 chooses
        // composer.y over composer.K.
        if ((changed and 0x6) == 0) {
            flags = flags or if (composer.changed(text)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            flags = flags or if (if ((changed and 0x40) == 0) composer.changed(value) else composer.changedInstance(value)) 32 else 16
        }
        // The pattern 1042 (0x412) under mask 0x413 skips drawing when composer.skipping holds.
        if ((flags and 0x413) == 1042 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // selectedValue is compared with equals: a match uses FontWeight.SemiBold, otherwise FontWeight.Normal. Only the
        // text bits 0xe pass on.
        TextKt.b(text, null, 0L, 0L, null, if (selectedValue == value) FontWeight.SemiBold else FontWeight.Normal, 0L, null, null, 0L, 0, false, 0, 0, null, composer, flags and 0xe, 0, 131038)
    }
}
