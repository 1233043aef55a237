/*
 * Suspending tap handler for a pointer input scope. It hands four callbacks to detectTapGestures
 * and wraps the completion callback in TapAction for single taps.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.common.OffsetAction
import com.jalletia.one.view.activity.ActivityOffsetAction

/**
 * Pointer input handler that detects tap gestures; a tap runs [onComplete].
 */
class ChatSessionCoroutine(
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps listening until its coroutine is cancelled, so this call does
        // not return while gesture handling is active.
        scope.detectTapGestures(
            onDoubleTap = OffsetAction(1),
            onLongPress = ActivityOffsetAction(1),
            onPress = PressAction(0),
            onTap = TapAction(onComplete),
        )
    }
}
