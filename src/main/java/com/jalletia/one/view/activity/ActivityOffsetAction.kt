package com.jalletia.one.view.activity

import androidx.compose.ui.geometry.Offset

/**
 * A gesture handler that takes the pointer position and does nothing (ChatSessionCoroutine's long press);
 * [kind] tells the gestures it stands for apart.
 */
class ActivityOffsetAction(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
