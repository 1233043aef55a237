/*
 * Builds a log string for kinds 0, 1, 2 and any kind above 3, and for kind 3 submits the feedback
 * form of the given fragment. Kind 3 reads the form fields into a Feedback.App and logs it. It
 * then calls submitFeedback or submitGuestFeedback, depending on whether the user is logged in,
 * and observes the returned result through ResourceStatusLambda. Every branch casts payload, so a
 * mismatched type throws ClassCastException.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.mobileaccess.MobileAccessManager2
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.feedback.model.Feedback
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel
import com.jalletia.one.view.utils.SecurityGuardManager
import app.settings.FeedbackFragment as AppFeedbackFragment
import app.settings.ResourceStatusLambda
import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import app.network3.TokenRefreshInterceptor

class ChatActionFunction(val kind: Int, val payload: Any) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                "Selected postdetails ${(payload as PostDetails)}"

            1 -> "keyguardSetupLauncher: type = ${(payload as SecurityGuardManager.SecurityType)}"

            2 -> {
                ">>>>>HID .handleMobileKeysTransactionCompleted() pendingUpdateEndPoint? ${(payload as MobileAccessManager2).pendingUpdateEndPoint}"
            }

            3 -> {
                val fragment = payload as AppFeedbackFragment
                val viewModel = fragment.feedbackViewModel
                // The !! operators require the binding and the selected drop-down value to exist,
                // and that value must be a SystemData. The image file is passed as it is.
                val feedback =
                    Feedback.App(
                        fragment.binding!!.textInputDropDownType.value!! as SystemData,
                        fragment.binding!!.textInputEditDetails.text.toString(),
                        fragment.imageFile,
                    )
                // The log call comes before the login check, so guest and signed-in submissions
                // are logged the same way.
                fragment.pickerLauncher.log(FeedbackLogMessage(feedback, 1))

                if ((fragment.authViewModel as AuthViewModel).authRepository.isLoggedIn()) {
                    val result = (viewModel as FeedbackViewModel).submitFeedback(feedback)
                    val observer = ResourceStatusLambda(fragment)
                    // The cast to Resource<String> is unchecked, so it does not test the data
                    // type. ResourceStatusLambda receives each emitted Resource.
                    @Suppress("UNCHECKED_CAST") val adapter = Observer<Resource<*>> { observer(it as Resource<String>) }
                    // Only observe while the fragment has a view lifecycle
                    val owner = fragment.viewLifecycleOwnerLiveData.value
                    if (owner != null) {
                        result.observe(owner, adapter)
                    }
                } else {
                    val result = (viewModel as FeedbackViewModel).submitGuestFeedback(feedback)
                    val observer = ResourceStatusLambda(fragment)
                    @Suppress("UNCHECKED_CAST") val adapter = Observer<Resource<*>> { observer(it as Resource<String>) }
                    // With no view, the guest result is never observed, so no status reaches
                    // ResourceStatusLambda.
                    val owner = fragment.viewLifecycleOwnerLiveData.value
                    if (owner != null) {
                        result.observe(owner, adapter)
                    }
                }
                // Kind 3 yields Unit instead of a string, which still fits the Any return type.
                Unit
            }
            else ->
                "setupAppIdHeader: [${(payload as TokenRefreshInterceptor).name}] applicationId = ${payload.applicationId}"
        }
}
