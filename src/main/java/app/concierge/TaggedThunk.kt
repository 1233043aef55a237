/*
 * Runs one of four deferred actions on payload, chosen by caseIndex. Case 0 builds a general
 * Feedback from a GeneralFeedbackFragment's inputs and submits it. The other cases build log
 * strings for an activation URL, a questionnaire response as JSON, or an entity list.
 */
package app.concierge

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.ble.ui.ActivationRequest
import app.network3.ListLogFormatter
import com.jalletia.one.view.fragment.community.market.chat.FeedbackLogMessage
import app.util.ParcelableJsonUtils
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.feedback.model.Feedback
import com.jalletia.one.polling.model.QuestionnaireResponse

class TaggedThunk(
    private val payload: Any?,
    private val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> run {
            val owner = payload as GeneralFeedbackFragment
            val vm = owner.feedbackViewModelProvider
            // Binding and selected system are force-unwrapped, so this must run while the view
            // exists and a system is selected.
            val binding = owner.binding!!
            val system = binding.selectedSystem.value!!
            val feedback = Feedback.General(
                system,
                binding.titleInput.text.toString(),
                binding.messageInput.text.toString(),
                owner.photoFile
            )
            owner.lazyHolder.debug(FeedbackLogMessage(feedback, 0))
            // Signed-in users go through submitAuthenticatedFeedback. Both paths get the same
            // status handling.
            if ((owner.authViewModelProvider.value as AuthViewModel).repository.isLoggedIn()) {
                val liveData = vm.value.submitAuthenticatedFeedback(feedback)
                // If viewLifecycleOwnerLiveData has no value, return@run yields Unit before
                // observing, after the submit call has already run.
                liveData.observe(
                    owner.viewLifecycleOwnerLiveData.value ?: return@run Unit,
                    FeedbackStatusHandler(owner)
                )
            } else {
                val liveData = vm.value.submitFeedback(feedback)
                liveData.observe(owner.viewLifecycleOwnerLiveData.value ?: return@run Unit, Observer<Any?>(ResourceStatusHandler2(owner, 0)::invoke))
            }
            Unit
        }
        1 -> "MobileAccessConfiguration.activationURL: ${(payload as ActivationRequest).activationURL}"
        2 -> {
            val state = payload as MutableState<*>
            "QuestionnaireScreenContent: questionnaireResponse = ${ParcelableJsonUtils.parcelableToJson(state.value as QuestionnaireResponse)}"
        }
        else -> ListLogFormatter.appendList(payload as ArrayList<*>, "load: entities = ")
    }
}
