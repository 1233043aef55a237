package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input that only waits for each press to end. */
internal val EntityCollector: suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onPress = { I() })
}
