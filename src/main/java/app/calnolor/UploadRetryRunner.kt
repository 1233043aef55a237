package app.calnolor

import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.core.spring

/** Animates [uploader] to the index [requestType] with a default animation spec. */
private class UploadRetryRunner(
    private val uploader: PagerState,
    private val requestType: Int,
) {
    /**
     * This is a suspend function, so it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun run() {
        val animationSpec = spring<Float>()
        uploader.animateScrollToPage(requestType, animationSpec = animationSpec)
    }
}
