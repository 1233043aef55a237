package profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Supporting text for the company name field; it shows the validation message passed in.
 */
class SubtitleText(val text: String) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Low two bits equal to 2 means unchanged, the same skip rule the field items use.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
