package app.common

import androidx.compose.ui.geometry.Offset

/**
 * A gesture handler that takes the pointer position and does nothing (ChatSessionCoroutine's double tap);
 * [kind] tells the gestures it stands for apart.
 */
class OffsetAction(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
