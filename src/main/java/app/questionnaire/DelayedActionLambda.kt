package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Notifica lo stato del questionario e, se completato, scorre alla pagina indicata.
 */
internal class DelayedActionLambda(
    private val isCompleted: Boolean,
    private val pagerState: PagerState,
    private val nextPage: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The log is posted on every call, completed or not; only a completed questionnaire also
     * scrolls to nextPage.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Notifica lo stato del questionario.
        callbackQueue.post(SubmittedLog(isCompleted))
        if (isCompleted) {
            // Se il questionario è fatto, avanza!
            pagerState.animateScrollToPage(nextPage)
        }
    }
}
