package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.Questionnaire

/**
 * The handler of a loaded questionnaire (QuestionnaireLoadHandler), built with the named arguments
 * QuestionnaireLoadLambda passes.
 */
fun DataCallback(
    pollingInfo: MainActivity.PollingInfo?,
    questionnaireTemplateId: Long,
    activity: MainActivity,
    questionnaireState: MutableState<Questionnaire?>,
    submittedState: MutableState<Boolean>,
) = QuestionnaireLoadHandler(pollingInfo, questionnaireTemplateId, activity, questionnaireState, submittedState)
