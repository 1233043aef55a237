package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Toggles [visible] every `config.c * 2` milliseconds for as long as [blinking] is true.
 */
public suspend fun CursorBlinkEffect(blinking: Boolean, config: k1.a_2, visible: MutableState<Boolean>) {
    // blinking never changes inside the loop, so a true value loops until the coroutine is
    // cancelled. A false value returns at once.
    while (blinking) {
        val defaults = CursorBlink.defaults
        visible.value = !visible.value
        // Widened to Long before doubling. For example, c = 250 toggles every 500 ms.
        delay(config.c.toLong() * 2)
    }
}
