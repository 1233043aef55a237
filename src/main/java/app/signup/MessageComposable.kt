/*
 * Wraps a string as a (Composer, Int) function that passes it to TextKt.b, skipping only when p1's
 * low two bits are 2 and the composer is skipping.
 */
package app.signup

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

class MessageComposable(val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        if ((p1 and 3) != 2 || !composer.skipping)
        TextKt.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        else
        composer.skipToGroupEnd()
    }
}
