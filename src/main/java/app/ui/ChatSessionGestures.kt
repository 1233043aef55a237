package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/** The press handler of ChatSessionCoroutine's tap detector: a press does nothing by itself. */
class PressAction(private val kind: Int) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) = Unit
}

/** The tap handler of ChatSessionCoroutine's tap detector: a tap runs [onTap]. */
class TapAction(private val onTap: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onTap()
}
