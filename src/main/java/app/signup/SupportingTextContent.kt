/*
 * Wraps a fixed string as composable content for a field's supporting slot. It passes the text
 * with every other argument left null, zero or false.
 */
package app.signup

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

class SupportingTextContent(
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skipped when the changed flags show no new input and the composer can skip.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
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
                p1,
                0,
                0,
                131070,
            )
        }
    }
}
