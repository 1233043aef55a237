/*
 * Loads the questionnaire for the template at the current page index. Once the index has passed
 * the last template, it refreshes the tab fragments instead. It reads the stored polling info and
 * logs. If the template's questionnaire id is non-zero, it builds a DataCallback around the
 * Compose states. The request itself runs only the first time, guarded by the activity's
 * questionnaireLoadStarted flag, and its LiveData result is observed through a TypedOrderCallback
 * wrapping that callback.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import app.util.orZero
import com.jalletia.one.polling.model.Questionnaire
import com.jalletia.one.polling.model.QuestionnaireTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuestionnaireLoadLambda(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val templatesState: MutableState<List<QuestionnaireTemplate>>,
    private val pageIndex: MutableIntState,
    private val questionnaireState: MutableState<Questionnaire?>,
    private val submittedState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val templates = templatesState.value ?: return
        // Paging past the end, for example index 3 with three templates (lastIndex 2), refreshes
        // fragments in a new coroutine on scope and loads nothing.
        if (pageIndex.intValue > templates.lastIndex) {
            scope.launch {
                FragmentUpdateLambda(activity)()
            }
            return
        }
        val pollingInfo = activity.loadPollingInfo()

        activity.actionQueue.log(
            MultiMessageSupplier2(
                activity,
                0
            )
        )

        // load the questionnaire of the current template
        templates[pageIndex.intValue].questionnaireId
            .orZero
            .takeIf { pollId ->
                (pollId != 0L)
            }?.let { pollId ->
                val handler = DataCallback(
                    pollingInfo = pollingInfo,
                    questionnaireTemplateId = pollId,
                    activity = activity,
                    questionnaireState = questionnaireState,
                    submittedState = submittedState,
                )
                // This is reached only for a non-zero id; a null id becomes 0 through orZero and
                // is skipped.
                val eventChannel = activity.actionQueue
                // The flag is set before the request, so later invocations still build a handler
                // but never start a second load or observer.
                if (!activity.questionnaireLoadStarted) {

                    activity.questionnaireLoadStarted = true

                    eventChannel.log(
                        QuestionnaireIdLogMessage(
                            pollId
                        )
                    )

                    // The landlord id stays nullable here and becomes 0 only when passed to
                    // getQuestionnaire.
                    val landlordId = activity.configViewModel
                        .repository
                        .getConfig()
                        .currentLandlordId
                    eventChannel.log(
                        EndTimeAction(landlordId, 0)
                    )

                    // load the questionnaire
                    val pollLiveData = activity.pollingViewModelLazy.value
                        .getQuestionnaire(
                            landlordId.orZero,
                            pollId,
                            null
                        )
                    pollLiveData.observe(activity, FunctionObserver(TypedOrderCallback(0, activity, handler)))
                }
            }
    }
}
