package profile.ui

import androidx.compose.runtime.j_2
import f2.f9_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Supporting text for the company name field; it shows the validation message passed in.
 */
class SubtitleText(val text: String) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {

        // Low two bits equal to 2 means unchanged, the same skip rule the field items use.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            f9_2.b(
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
