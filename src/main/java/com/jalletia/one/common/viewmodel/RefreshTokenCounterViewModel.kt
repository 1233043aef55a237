/*
 * Launches RefreshTokenTickCoroutine, given this ViewModel, inside the ViewModel's scope.
 */
package com.jalletia.one.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.CountTracker
import app.viewmodel.refreshtoken.RefreshTokenTickCoroutine
import kotlinx.coroutines.launch

/**
 * Holds the CountTracker of the token refreshes.
 */
class RefreshTokenCounterViewModel(val repository: CountTracker)  : ViewModel() {

    /**
     * Each call starts another coroutine and does not cancel earlier ones; viewModelScope cancels
     * all of them when the ViewModel is cleared.
     */
    fun resetCounter() {
        viewModelScope.launch(block = RefreshTokenTickCoroutine(this))
    }
}
