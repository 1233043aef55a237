package app.signup

import androidx.compose.runtime.j_2
import f2.f9_2

class MessageComposable(val text: String) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, p1: Int) {
        // Low two bits equal to 2 let the drawing be skipped.
        if ((p1 and 3) != 2 || !composer.h())
        f9_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        else
        composer.D()
    }
}
