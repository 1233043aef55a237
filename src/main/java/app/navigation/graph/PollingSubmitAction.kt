/*
 * Handles the answer to the submit confirmation dialog. The dialog is always dismissed, and only
 * the primary button builds the response, logs analytics and starts the submission, whose statuses
 * PollingStatusObserver then handles.
 */
package app.navigation.graph

import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import com.jalletia.common.model.Resource
import com.jalletia.one.compose.components.AlertDialogAction
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLookupSupplier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import util.orZeroLong
import app.navigation.graph.SubmissionStatusHandler as SubmitResultHandler
import surveys.QuestionnaireFragment as PollingFragment

class PollingSubmitAction(val fragment: PollingFragment, val destination: NavHostController) : Function1<AlertDialogAction, Unit> {
    override fun invoke(action: AlertDialogAction) {
        fragment.dismissDialog(destination)
        if (action == AlertDialogAction.PRIMARY_ACTION_CLICKED) {
            val questionnaire = fragment.questionnaireState.value
            // A null response from buildResponse ends here after the dialog has already closed, so
            // nothing is sent.
            val answer = fragment.buildResponse() ?: return
            val questionnaireId = questionnaire.id.orZeroLong()
            val loggerWithPrefix = SubmitResultHandler(fragment)
            // isSubmitting blocks a second submission while one is in flight; for example, a
            // second primary click before the observer sees ordinal 0 or 3 only closes the dialog.
            if (!fragment.isSubmitting) {
                fragment.isSubmitting = true
                fragment.analyticsLogger.log(CompletionEvent(questionnaireId))
                val landlordId = fragment.configViewModel.repository.getSession().currentLandlordId
                fragment.analyticsLogger.log(CalnoLorLookupSupplier(landlordId, 1))
                val liveData = fragment.pollingViewModel
                    .submitResponse(landlordId.orZeroLong(), questionnaireId, answer)

                val observerLambda = PollingStatusObserver(fragment, loggerWithPrefix)
                val observer = Observer<Resource<*>> { observerLambda(it) }

                // Observing with the view lifecycle owner ties the observer to the fragment's
                // view; with no view owner the request is still sent but its statuses are not
                // observed.
                val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
                liveData.observe(owner, observer)
            }
        }
    }
}
