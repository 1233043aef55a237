/*
 * Logs the response, then writes the current response into the stored polling info's responseMap
 * under the questionnaire id and saves the result.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireResponse

class QuestionnaireResponseSaveLambda(
    private val activity: MainActivity,
    private val responseState: MutableState<QuestionnaireResponse?>,
    private val questionnaire: Questionnaire,
) {
    suspend operator fun invoke() {
        // store the response in the polling info
        val pollingMessageSupplier = ProfileLoginLog(responseState, 0)
        activity.actionQueue.log(pollingMessageSupplier)
        val pollingInfo = activity.loadPollingInfo()
            ?.let { info ->
                val responseMap = info.responseMap
                // A questionnaire without an id stores its response under key 0.
                responseMap[questionnaire.id ?: 0L] = responseState.value
                info.copy(responseMap = responseMap)
            }
        // If no polling info was stored, null is passed on to savePollingInfo.
        MainActivity.savePollingInfo(activity, pollingInfo)
    }
}
