/*
 * A suspending callback that writes two debug log entries built from the response state, then
 * hands the state's current value to onResult.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.QuestionnaireResponse
import kotlinx.coroutines.CoroutineScope
import app.concierge.MultiLogSupplier
import app.concierge.TaggedThunk
import app.questionnaire.logger as questionnaireLogger

class ResponseLoader(
    @JvmField val responseState: MutableState<QuestionnaireResponse?>,
    @JvmField val onResult: (QuestionnaireResponse?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logger = questionnaireLogger
        val lProvider = TaggedThunk(responseState, 2)
        logger.debug(lProvider)
        val lProvider2 = MultiLogSupplier(responseState, 2)
        logger.debug(lProvider2)
        // The value is read once, after both log calls, and may be null; onResult receives it
        // unchanged.
        val loadedResponse = responseState.value
        onResult(loadedResponse)
    }
}
