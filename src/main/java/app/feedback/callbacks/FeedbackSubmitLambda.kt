/*
 * Works as a no-argument callback chosen by branch. Branch 0 submits the handyman form, and
 * branches 1 to 3 only build debug text from a PostDetails, a retrofit Response or a
 * PerkDetailsFragment's promotion. The submit branch reads the form fields and logs the payload
 * through deferredValue. It then picks the endpoint by login state and observes the returned
 * LiveData on the view lifecycle.
 */
package app.feedback.callbacks

import activities.PayloadLogLambda
import activities.ResultDispatcher
import androidx.lifecycle.Observer
import app.obtavo.ui.PerkDetailsFragment
import auth.coroutines.ResponseStringHelpers
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.feedback.model.Feedback
import retrofit2.Response

class FeedbackSubmitLambda(val captured: Any, val branch: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                val c = captured as HandymanFragment
                val systemData = c.systemData
                // A missing name becomes an empty string, while a missing phone stays null in the
                // payload.
                val name = c.binding!!.nameInput.text?.toString() ?: ""
                val phone = c.binding!!.phoneInput.text?.toString()
                val img = c.cameraImageFile
                val payload = Feedback.Handyman(systemData, name, phone, img)
                c.deferredValue.post(PayloadLogLambda(payload, 1))
                // Signed-out users go through submitFeedback with ResultDispatcher, and signed-in
                // users go through submitHandyman with ResourceStatusLambda branch 0.
                if (!c.authViewModel.repository.isLoggedIn()) {
                    val liveData = c.feedbackViewModel.submitFeedback(payload)
                    val obs = ResultDispatcher(c, 1)
                    // If the view lifecycle owner is null, the LiveData is created but nothing
                    // observes it, so no result is handled.
                    c.viewLifecycleOwnerLiveData.value?.let { owner ->
                        liveData.observe(owner, Observer { obs.invoke(it) })
                    }
                } else {
                    val liveData = c.feedbackViewModel.submitHandyman(payload)
                    val obs = ResourceStatusLambda(c, 0)
                    c.viewLifecycleOwnerLiveData.value?.let { owner ->
                        liveData.observe(owner, Observer { obs.invoke(it) })
                    }
                }
                Unit
            }
            1 -> {
                val updatedDetails = captured as PostDetails
                "fragmentResultListener: updatedDetails = " + updatedDetails
            }
            2 -> {
                val applicationResponse = captured as Response<*>
                ResponseStringHelpers.concatResponse("load: applicationResponse = ", applicationResponse)
            }
            else -> {
                val promotion = (captured as PerkDetailsFragment).promotion
                "setupDetails: fullyRedeemed = " + promotion?.fullyRedeemed
            }
        }
    }
}
