package com.jalletia.one.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.DispatcherProvider
import com.jalletia.common.model.Resource
import com.jalletia.one.feedback.model.Feedback
import rx.LazyFactory
import feedback.FeedbackService
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val dispatchers: DispatcherProvider,
    val repository: FeedbackService
) : ViewModel() {
    init {
        LazyFactory.register {}
    }

    /**
     * Results are posted from the io dispatcher, so postValue is required because setValue throws
     * off the main thread. Each call returns a new LiveData, and collection stops when the
     * ViewModel is cleared.
     */
    fun submitFeedback(feedback: Feedback): MutableLiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.io) {
            repository.submitFeedback(feedback).collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    fun submitFeedbackAlternative(feedback: Feedback): MutableLiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch(dispatchers.io) {
            repository.submitFeedbackAlternative(feedback).collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }
}
