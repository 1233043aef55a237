package com.jalletia.one.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tenant.log.LoadSystemDataAction
import app.tenant.log.LoadSystemDataFallbackAction
import app.tenant.log.SubmitFeedbackAction
import app.tenant.log.SubmitFeedbackAlternativeAction
import app.util.DispatcherProvider
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.model.Feedback
import kotlinx.coroutines.launch
import repository.FeedbackRepository

/**
 * Feedback categories and submission. Every call returns a new LiveData that shows loading first,
 * then the outcome. The actions publish with postValue but set the error states directly, so
 * they run on the main dispatcher (the requests themselves are suspending Retrofit calls).
 */
class FeedbackViewModel(
    val dispatchers: DispatcherProvider,
    val repository: FeedbackRepository
) : ViewModel() {

    /** Feedback not tied to an office: POST feedback/feedback-email (used when signed out). */
    fun submitFeedback(feedback: Feedback): MutableLiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.main) { SubmitFeedbackAlternativeAction(liveData, this@FeedbackViewModel, feedback).execute() }
        return liveData
    }

    /** The same request as [submitFeedback], under the name the guest paths use. */
    fun submitGuestFeedback(feedback: Feedback): MutableLiveData<Resource<Unit>> = submitFeedback(feedback)

    /** The same request as [submitFeedback], under its older name. */
    fun submitFeedbackAlternative(feedback: Feedback): MutableLiveData<Resource<Unit>> = submitFeedback(feedback)

    /** Feedback to the current office: POST office-centres/{id}/feedback/feedback-email. */
    fun submitAuthenticatedFeedback(feedback: Feedback): MutableLiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.main) { SubmitFeedbackAction(liveData, this@FeedbackViewModel, feedback).execute() }
        return liveData
    }

    /** A handyman request goes to the current office like any signed-in feedback. */
    fun submitHandyman(feedback: Feedback.Handyman): MutableLiveData<Resource<Unit>> = submitAuthenticatedFeedback(feedback)

    /** The FEEDBACK categories of the current office (with defaults), or the general ones. */
    fun loadSystemData(): MutableLiveData<Resource<List<SystemData>>> {
        val liveData = MutableLiveData<Resource<List<SystemData>>>()
        viewModelScope.launch(dispatchers.main) { LoadSystemDataAction(liveData, this@FeedbackViewModel).execute() }
        return liveData
    }

    /** The general FEEDBACK categories, whatever the office. */
    fun loadGeneralSystemData(): MutableLiveData<Resource<List<SystemData>>> {
        val liveData = MutableLiveData<Resource<List<SystemData>>>()
        viewModelScope.launch(dispatchers.main) { LoadSystemDataFallbackAction(liveData, this@FeedbackViewModel).execute() }
        return liveData
    }
}
