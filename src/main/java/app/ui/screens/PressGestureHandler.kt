package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles presses by waiting until the pointer is released.
val pressGestureHandler: suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onPress = { tryAwaitRelease() })
}
