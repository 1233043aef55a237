package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t3.m4_2
import y2.k_2

internal class LaunchTask(
    private val scope: CoroutineScope,
            val source: k_2,
            val request: m4_2,
            val retryCount: Int,
            val controller: PagerState,
            val onFinished: (Any) -> Unit
) : () -> Unit {

    /**
     * Each call launches a separate coroutine, so two calls run HideThenAdvance twice.
     */
    override operator fun invoke() {
        scope.launch(block = HideThenAdvance(source, request, retryCount, controller, onFinished))
    }
}
